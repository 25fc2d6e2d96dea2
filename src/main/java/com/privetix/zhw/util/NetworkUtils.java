package com.privetix.zhw.util;

import android.app.Activity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class NetworkUtils {

    /**
     * 解析可能存在的重定向链接，返回真实地址，如果没有则返回源地址
     *
     * @param url
     * @return 解析之后的地址
     */
    public static String resolveRedirect(String url) {
        return resolveRedirect(url, new HashSet<String>());
    }

    private static String resolveRedirect(String url, Set<String> visited) {
        // If any step throws, the input URL is returned unchanged.
        String s = url;
        if (!visited.add(url)) {
            return s;
        }
        try {
            URL ulr = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) ulr.openConnection();
            // Needed so the 3xx Location header is visible. If redirects were followed, that
            // header would be absent.
            conn.setInstanceFollowRedirects(false);
            String newUrl = conn.getHeaderField("location");
            conn.disconnect();
            // Follows each Location hop until a response has none or an address repeats. Example: A redirects to B, B
            // has no Location, so B is returned.
            if (newUrl == null) {
                // Only the final hop is re-read as UTF-8 from its ISO-8859-1 bytes. An ASCII-only
                // URL comes back unchanged.
                s = new String(url.getBytes("ISO-8859-1"), "UTF-8");
            } else {
                s = resolveRedirect(new URL(ulr, newUrl).toString(), visited);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * 异步解析重定向链接
     *
     * @param activity
     * @param url
     * @param callback 解析之后的回调，在UI线程
     */
    public static void resolveAsync(Activity activity, String url, RedirectCallback callback) {
        // Starts one new thread per call, so the network lookup never runs on the caller's thread.
        new Thread(RedirectTask.create(url, activity, callback)).start();
    }

    public interface RedirectCallback {

        /**
         * @param url 解析之后的地址
         */
        void onResolved(String url);
    }

    static void deliverResult(String url, Activity activity, RedirectCallback callback) {
        // Runs on the worker thread and blocks on the network. Only the result is posted to the UI
        // thread.
        String realUrl = resolveRedirect(url);
        activity.runOnUiThread(DeliverTask.create(callback, realUrl));
    }

    static void notifyCallback(RedirectCallback callback, String realUrl) {
        callback.onResolved(realUrl);
    }


}
