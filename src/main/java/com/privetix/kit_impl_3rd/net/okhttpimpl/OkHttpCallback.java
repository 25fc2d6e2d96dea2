/*
 * Bridges OkHttp's asynchronous Callback to an IResponseHandler. Transport errors become onFailure
 * with code 0. Every received response, successful or not, goes to
 * OkHttpRequestClient.handleResponse together with the Call, so reading can stop once the call is
 * canceled.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.welretra.kit.net.IResponseHandler;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class OkHttpCallback implements Callback {
    final OkHttpRequestClient client;
    final IResponseHandler callback;
    final Call call;

    OkHttpCallback(OkHttpRequestClient client, IResponseHandler callback, Call call) {
        this.client = client;
        this.callback = callback;
        this.call = call;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        callback.onFailure(0, e.getLocalizedMessage());
    }

    @Override
    public void onResponse(Response response) {
        client.handleResponse(response, callback, call);
    }
}
