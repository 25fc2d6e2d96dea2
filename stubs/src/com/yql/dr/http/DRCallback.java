/* Stand-in for the DianRu offer SDK's reply callback (com.yql.dr.http.DRCallback). */
package com.yql.dr.http;

public interface DRCallback {
    /** The reply's body. */
    void callback(String content);
}
