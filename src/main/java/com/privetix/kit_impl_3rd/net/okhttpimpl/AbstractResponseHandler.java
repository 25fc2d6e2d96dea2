/*
 * No-op defaults for the progress callbacks so handlers implement only what they need.
 * shouldBuffer returns true, so handleResponse collects the whole body and passes it to onBytes.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import com.welretra.kit.net.IResponseHandler;

public abstract class AbstractResponseHandler implements IResponseHandler {
    @Override
    public void onStart(long totalBytes) {}

    @Override
    public void onData(long progress, byte[] buf, int offset, long totalBytes) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onProgress(long progress, long totalBytes) {

    }

    @Override
    public boolean shouldBuffer() {
        return true;
    }
}
