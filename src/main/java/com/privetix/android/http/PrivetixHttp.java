/*
 * Holds the process-wide HTTP clients and cookie helpers: one asynchronous client taken from
 * HttpFactory and one blocking SyncHttpClient. The request methods all go through the async
 * client, which PrivetixApi also uses. The cookie store and user agent setters update both
 * clients, while the timeout setter updates only the async one. The cookie readers open a
 * PersistentCookieStore on the given context and derive a request signature and a one-digit flag
 * from named cookie values.
 */
package com.privetix.android.http;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.android.tools.DigestUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;

import io.galvafen.library.core.http.HttpFactory;
import io.galvafen.library.core.http.impl.AsyncHttpImpl;

import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

public class PrivetixHttp {

    public static final String[] mimeTypes = {"image/png", "image/jpeg", "image/gif", "text/html"};
    /**
     * The cast assumes the HttpFactory service is an AsyncHttpImpl; any other implementation
     * throws ClassCastException when this class initializes.
     */
    private static AsyncHttpClient asyncClient = ((AsyncHttpImpl)
            HttpFactory.getHttpService()).getHttpEngineInstance();
    private static SyncHttpClient syncClient = new SyncHttpClient();

    public static void getWithParams(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        asyncClient.get(context, url, params, handler);
    }

    public static void getByUrl(String url, AsyncHttpResponseHandler handler) {
        asyncClient.get(url, handler);
    }

    public static void getWithoutParams(Context context, String url, AsyncHttpResponseHandler handler) {
        asyncClient.get(context, url, null, handler);
    }

    public static void postWithParams(Context context, String url, RequestParams params, AsyncHttpResponseHandler handler) {
        asyncClient.post(context, url, params, handler);
    }

    public static void postEntity(Context context, String url, HttpEntity entity, String entityType, AsyncHttpResponseHandler handler) {
        asyncClient.post(context, url, entity, entityType, handler);
    }

    public static void cancelRequests(Context context, boolean mayInterruptIfRunning) {
        asyncClient.cancelRequests(context, mayInterruptIfRunning);
    }

    public static void setCookieStore(CookieStore cookieStore) {
        asyncClient.setCookieStore(cookieStore);
        syncClient.setCookieStore(cookieStore);
    }

    public static List<Cookie> getCookies(Context context) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        return cookieStore.getCookies();
    }

    public static void setTimeout(int timeout) {
        asyncClient.setTimeout(timeout);
    }

    public static String buildUrlWithParams(String url, RequestParams params) {
        return AsyncHttpClient.getUrlWithQueryString(true, url, params);
    }

    public static void setUserAgent(String s) {
        asyncClient.setUserAgent(s);
        syncClient.setUserAgent(s);
    }

    /**
     * 签名由cookie中的b,at,t三个值组成
     */
    public static String buildSignature(Context context) {
        String b = "", at = "", t = "";
        // A missing cookie leaves its part empty, and when a name repeats the last match wins. A
        // fixed salt is appended before hashing, and the version suffix is added after.
        List<Cookie> cookieList = getCookies(context);
        for (Cookie cookie : cookieList) {
            String name = cookie.getName().trim();
            if ("b".equals(name))
                b = cookie.getValue();
            else if ("at".equals(name))
                at = cookie.getValue();
            else if ("t".equals(name))
                t = cookie.getValue();
        }
        String orig = b + at + t + "SIGN_SALT_PLACEHOLDER";
        return DigestUtil.digest(orig.getBytes()) + "@V2";
    }

    public static String getWvpFlag(Context context) {
        // 默认为0
        String ret = "0";

        List<Cookie> cookieList = getCookies(context);
        for (Cookie cookie : cookieList) {
            // Unlike buildSignature, the name is compared without trimming, and only the first wvp
            // cookie counts.
            if (cookie.getName().equals("wvp")) {
                String value = cookie.getValue();
                // 取wvp的最后一位
                if (value.isEmpty()) break;
                // Keeps just the last character and falls back to "0" if it is not a digit: value
                // "x17" gives "7", "ab" gives "0", and an empty value keeps the default.
                ret = String.valueOf(value.charAt(value.length() - 1));
                if (!TextUtils.isDigitsOnly(ret)) {
                    ret = "0";
                }
                break;
            }
        }
        return ret;
    }

    public static AsyncHttpClient getAsyncClient() {
        return asyncClient;
    }

    public static HttpResponse getSyncResponse(Context context, String url) {
        final HttpResponse[] responses = new HttpResponse[1];
        // SyncHttpClient runs the request and its handler on this thread before get returns, so
        // the slot that ResponseCaptureHandler fills can be read right away; it stays null if
        // nothing was stored.
        syncClient.get(context, url, new ResponseCaptureHandler(responses));
        return responses[0];
    }
}
