/*
 * Only logs the reply to the machine-code upload under the HttpRequestModule tag: success logs the
 * body as text, failure logs the throwable, and no caller is told either way.
 */
package com.privetix.android.http;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.StringUtils2;

import org.apache.http.Header;

/**
 * 上传机器码的返回：只记录结果
 */
class MachineCodeHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        Logger2.log("HttpRequestModule", "上传机器码返回------>" + StringUtils2.bytesToString(bytes));
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        // The throwable is joined by string concatenation, so a null one prints as null instead of
        // throwing.
        Logger2.log("HttpRequestModule", "上传机器码失败------>" + throwable);
    }
}
