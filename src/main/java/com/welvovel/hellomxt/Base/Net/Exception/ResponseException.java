/*
 * Checked exception that carries a normalized error code and display message. It wraps the
 * original throwable as its cause.
 */
package com.welvovel.hellomxt.Base.Net.Exception;

public class ResponseException  extends Exception{
    public String Code;
    public String ErrorMsg;

    public ResponseException(Throwable throwable, String code, String errorMsg) {
        // The original throwable is kept as the cause, so its stack trace stays available for
        // logging.
        super(throwable);
        Code = code;
        ErrorMsg = errorMsg;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        ErrorMsg = errorMsg;
    }


    @Override
    public String toString() {
        // Shows only the code and message, for example "[1002, 连接错误]" for a connection failure.
        return "[" + Code + ", " + ErrorMsg + "]";
    }
}
