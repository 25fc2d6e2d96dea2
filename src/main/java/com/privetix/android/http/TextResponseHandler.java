/*
 * Decodes the response bytes to text and passes them to the CommentLoader's listener when one is
 * set, with status and headers on success or with the throwable on failure.
 */
package com.privetix.android.http;

import com.privetix.android.tools.StringUtils2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 文字返回处理
 */
class TextResponseHandler extends AsyncHttpResponseHandler {

    final CommentLoader loader;

    TextResponseHandler(CommentLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // Unlike NullSafeTextHandler, a null body is passed to bytesToString as it is.
        String whole = StringUtils2.bytesToString(bytes);
        if (loader.listener != null) {
            loader.listener.onSuccess(i, headers, whole);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        String whole = StringUtils2.bytesToString(bytes);
        if (loader.listener != null) {
            loader.listener.onFailure(throwable, whole);
        }
    }
}
