/*
 * Wraps the OkHttp Call that get, post and the sync variants return to callers.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.welretra.kit.net.IHttpCall;
import com.squareup.okhttp.Call;

public class OkHttpCall implements IHttpCall {
    private Call call;

    public OkHttpCall(Call call) {
        this.call = call;
    }
}
