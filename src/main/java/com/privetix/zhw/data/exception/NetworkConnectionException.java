/*
 * Checked exception that carries an integer network error code along with the usual message and
 * cause. The no-argument and cause-only constructors leave the code at its default of 0.
 */
package com.privetix.zhw.data.exception;

public class NetworkConnectionException extends Exception {

  /**
   * 网络错误码
   */
  private int code;
  public NetworkConnectionException() {
  }

  public NetworkConnectionException(int code, String detailMessage) {
    super(detailMessage);
    this.code = code;
  }

  public NetworkConnectionException(int code, String message, Throwable cause) {
    super(message, cause);
    this.code = code;
  }

  public NetworkConnectionException(Throwable cause) {
    super(cause);
  }

  /**
   * Returns 0 for instances built without an explicit code, which looks the same as an explicit
   * code of 0.
   */
  public int getCode() {
    return code;
  }
}
