/*
 * Carries a server-side error code and message as an unchecked exception, so it can be thrown from
 * inside a stream operator.
 */
package com.welvovel.hellomxt.Base.Net.Exception;

//接口返回的错误。
public class ApiException extends RuntimeException{
    private String Code;

    public ApiException(String code, String message) {
        super(message);
        Code = code;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
