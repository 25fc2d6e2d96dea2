package com.privetix.android.tools;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.loopj.android.http.PersistentCookieStore;

import org.apache.http.cookie.Cookie;

import java.util.List;

/**
 * The session of the app's web pages: the WebView cookies (copied from the HTTP client's cookie
 * store after a login) and the WebView's cache and stored data; clearData ends the HTTP client's
 * stored session too.
 */
public class SessionManager {

    public static void setCookie(Context context, String domain, String cookie) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        manager.setCookie(domain, cookie + "; domain=" + domain + "; path=/");
        manager.flush();
    }

    /** Hands the login cookies of the HTTP client to the web pages of the domain. */
    public static void saveCookies(Context context, String domain, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            setCookie(context, domain, cookie.getName() + "=" + cookie.getValue());
        }
    }

    public static void clearCache(Context context) {
        new WebView(context).clearCache(true);
    }

    public static void clearData(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        new PersistentCookieStore(context).clear();
    }
}
