package io.galvafen.privetix.entity;

import java.io.Serializable;

/**
 * The frame of every reply from the server: code 0 is success, msg tells why otherwise.
 */
public class BaseEntity implements Serializable {
    private int code = -1;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
