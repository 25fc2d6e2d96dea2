/*
 * Receives the CDN policy response and keeps the result in static fields of PrivetixApplication
 * that the whole app shares. A non-empty body becomes the current CdnPolicyInfo and clears the
 * failure counter sInitCount. Each failure raises that counter and asks
 * PrivetixApplication.fetchCdnPolicy to try again while the counter stays below three.
 */
package com.privetix.android.base;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.android.entity.CdnPolicyInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

/**
 * Stores the CDN policy in PrivetixApplication and refetches after a failure.
 */
final class CdnPolicyHandler extends AsyncHttpResponseHandler {

    private final Context context;

    CdnPolicyHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] responseBody) {
        String responseStr = new String(responseBody);
        if (!TextUtils.isEmpty(responseStr)) {
            PrivetixApplication.sInitCount = 0;
            PrivetixApplication.cdnPolicyInfo = new CdnPolicyInfo(responseStr);
        }
    }

    /**
     * The counter is raised before the check, so starting from 0 the first and second failures
     * refetch and the third stops. A later success resets the count.
     */
    @Override
    public void onFailure(int status, Header[] headers, byte[] responseBody,
                          Throwable error) {
        // 失败后最多重试3次
        if (++PrivetixApplication.sInitCount < 3) {
            PrivetixApplication.fetchCdnPolicy(context);
        }
    }

}
