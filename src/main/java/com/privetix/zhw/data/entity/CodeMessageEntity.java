package com.privetix.zhw.data.entity;

/**
 * The code and message every reply starts with; code 0 means success.
 */
public class CodeMessageEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
