/*
 * Runnable that NetworkUtils.deliverResult posts with runOnUiThread. The redirect callback
 * therefore receives the resolved address on the UI thread, not on the worker thread that resolved
 * it.
 */
package com.privetix.zhw.util;

final class DeliverTask implements Runnable {
    private final NetworkUtils.RedirectCallback callback;
    private final String realUrl;

    private DeliverTask(NetworkUtils.RedirectCallback callback, String realUrl) {
        this.callback = callback;
        this.realUrl = realUrl;
    }

    public static Runnable create(NetworkUtils.RedirectCallback callback, String realUrl) {
        return new DeliverTask(callback, realUrl);
    }

    @Override
    public void run() {
        NetworkUtils.notifyCallback(callback, realUrl);
    }
}
