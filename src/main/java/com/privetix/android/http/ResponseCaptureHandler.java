package com.privetix.android.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.entity.BufferedHttpEntity;

import java.io.IOException;

/**
 * Keeps the whole response of a synchronous request in holder[0], its body buffered so the
 * caller can still read it.
 */
class ResponseCaptureHandler extends AsyncHttpResponseHandler {

    final HttpResponse[] holder;

    ResponseCaptureHandler(HttpResponse[] holder) {
        this.holder = holder;
    }

    @Override
    public void sendResponseMessage(HttpResponse response) throws IOException {
        if (response.getEntity() != null) {
            response.setEntity(new BufferedHttpEntity(response.getEntity()));
        }
        holder[0] = response;
        super.sendResponseMessage(response);
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
    }
}
