/*
 * Checked exception for network failures that can carry an integer code alongside the message and
 * cause.
 */
package com.privetix.app.data.exception;

public class NetworkConnectionException extends Exception{

    /**
     * Stays 0 when the no-argument or cause-only constructor is used, so getCode cannot tell those
     * cases apart from an explicit code of 0.
     */
    private int code;

    public NetworkConnectionException() {
        super();
    }

    public NetworkConnectionException(int code, final String message) {
        super(message);
        this.code = code;
    }

    public NetworkConnectionException(int code, final String message, final Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public NetworkConnectionException(final Throwable cause) {
        super(cause);
    }

    public int getCode() {
        return code;
    }
}
