package com.privetix.zhw.data.exception;

/**
 * A reply whose code is not success: the server's code, message and data.
 */
public class BusinessLogicException extends RuntimeException {

    private final Object data;
    private final int code;

    public BusinessLogicException(String message, Object data, int code) {
        super(message);
        this.data = data;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
