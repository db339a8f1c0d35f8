/*
 * Read-only holder with no setters or constructor, so its fields are filled by reflection when a
 * reply is parsed; T is each endpoint's data type.
 */
package com.welvovel.hellomxt.Base;

/**
 * Envelope of every Observable API answer: code ("20000" is success), message, and the payload
 * data, which ResponseConvert hands on.
 */
public class BaseResponse<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
