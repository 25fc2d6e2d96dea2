package com.privetix.android.tools;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.listener.LoginCallback;

import org.apache.http.Header;
import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

/**
 * The login cookies of the account server: b (the user id) and at (the token). save() hands them
 * to the app's web pages; the HTTP client keeps its own copy, as the server set it, for the cookie
 * login at the start.
 */
public class CookieUtils {

    static final String DOMAIN = ".videoapp.example";

    /** Sets the b and at cookies of the web pages; an empty value removes that cookie. */
    public static void save(Context context, String bid, String token) {
        put(context, "b", bid);
        put(context, "at", token);
    }

    private static void put(Context context, String name, String value) {
        boolean remove = value == null || value.length() == 0;
        SessionManager.setCookie(context, DOMAIN, name + "=" + (remove ? "; expires=Thu, 01 Jan 1970 00:00:00 GMT" : value));
    }

    static String get(Context context, String name) {
        for (Cookie cookie : new PersistentCookieStore(context).getCookies()) {
            if (cookie.getName().equals(name)) {
                return cookie.getValue();
            }
        }
        return "";
    }

    /**
     * Signs in again with the saved cookies, without the password: the server answers with the
     * user while the cookies are valid. With no cookies it fails at once.
     */
    public static void loginWithCookie(final Context context, final LoginCallback callback) {
        if (get(context, "b").length() == 0 || get(context, "at").length() == 0) {
            callback.onLoginFailed();
            return;
        }
        PrivetixHttp.getWithoutParams(context, "http://m.videoapp.example/mobile/apps/apps.php?module=login&func=cookieLogin",
                new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int status, Header[] headers, byte[] body) {
                        try {
                            JSONObject json = new JSONObject(new String(body, "UTF-8"));
                            if (json.optInt("code", -1) == 0 && json.optJSONObject("user") != null) {
                                PrivetixApplication.userInfo = new UserInfo(json.getJSONObject("user"));
                                LoginManager.refreshUserInfo(context, PrivetixApplication.userInfo);
                                callback.onLoginSuccess(PrivetixApplication.userInfo, get(context, "at"));
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        callback.onLoginFailed();
                    }

                    @Override
                    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
                        callback.onLoginFailed();
                    }
                });
    }
}
