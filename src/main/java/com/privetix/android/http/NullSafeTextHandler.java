/*
 * Decodes a raw byte body to text and forwards it to the listener held by a CommentLoader, on
 * success and on failure alike, substituting an empty string when the body is null.
 */
package com.privetix.android.http;

import com.privetix.android.tools.StringUtils2;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * 处理文本返回为null时的异常
 */
class NullSafeTextHandler extends AsyncHttpResponseHandler {

    final CommentLoader loader;

    NullSafeTextHandler(CommentLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        String whole = bytes == null ? "" : StringUtils2.bytesToString(bytes);
        // The listener is read when the response arrives, so if it is null at that moment the
        // result is dropped.
        if (loader.listener != null) {
            loader.listener.onSuccess(i, headers, whole);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        String whole = bytes == null ? "" : StringUtils2.bytesToString(bytes);
        if (loader.listener != null) {
            loader.listener.onFailure(throwable, whole);
        }
    }
}
