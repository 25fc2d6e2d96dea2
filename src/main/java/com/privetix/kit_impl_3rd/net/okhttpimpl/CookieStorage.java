/*
 * Persists cookies as JSON strings in the private preferences file okhttp_cookies, one entry per
 * key built from the URI, domain and name, so saving a cookie with the same key replaces the old
 * entry. Writes go through apply, so they reach disk asynchronously. loadAll reverses save: it
 * parses each entry back into an HttpCookie, shortens its max-age by the time elapsed since
 * saving, drops expired or unreadable entries, and groups the rest by URI.
 */
package com.privetix.kit_impl_3rd.net.okhttpimpl;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps cookies in preferences, one entry per host, domain and name, so they outlive the process.
 */
final class CookieStorage {
    private static final String SEP = "|";
    private final SharedPreferences prefs;

    CookieStorage(Context context) {
        prefs = context.getSharedPreferences("okhttp_cookies", Context.MODE_PRIVATE);
    }

    private static String key(URI uri, String domain, String name) {
        return (uri == null ? "" : uri.toString()) + SEP + domain + SEP + name;
    }

    void save(URI uri, HttpCookie cookie) {
        JSONObject o = new JSONObject();
        try {
            o.put("name", cookie.getName());
            o.put("value", cookie.getValue());
            o.put("domain", cookie.getDomain());
            o.put("path", cookie.getPath());
            o.put("maxAge", cookie.getMaxAge());
            // Seconds, the same unit as maxAge, so loadAll can subtract them directly.
            o.put("savedAt", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(key(uri, cookie.getDomain(), cookie.getName()), o.toString()).apply();
    }

    void remove(URI uri, String domain, String name) {
        prefs.edit().remove(key(uri, domain, name)).apply();
    }

    void clear() {
        prefs.edit().clear().apply();
    }

    /**
     * Every stored cookie that has not expired, by host.
     */
    Map<URI, List<HttpCookie>> loadAll() {
        Map<URI, List<HttpCookie>> result = new HashMap<URI, List<HttpCookie>>();
        long now = System.currentTimeMillis() / 1000;
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                String k = entry.getKey();
                URI uri = new URI(k.substring(0, k.indexOf(SEP)));
                JSONObject o = new JSONObject(String.valueOf(entry.getValue()));
                HttpCookie cookie = new HttpCookie(o.getString("name"), o.getString("value"));
                cookie.setDomain(o.optString("domain", null));
                cookie.setPath(o.optString("path", null));
                long maxAge = o.optLong("maxAge", -1);
                if (maxAge >= 0) {
                    // E.g. maxAge 3600 saved at 1000 and loaded at 1600 leaves 3000; loaded at
                    // 4600 leaves 0 and the cookie is skipped. A missing savedAt counts as now,
                    // keeping the full max-age.
                    long left = maxAge - (now - o.optLong("savedAt", now));
                    if (left <= 0) {
                        continue;
                    }
                    cookie.setMaxAge(left);
                }
                // Version is not stored, so every loaded cookie gets 0.
                cookie.setVersion(0);
                List<HttpCookie> list = result.get(uri);
                if (list == null) {
                    list = new ArrayList<HttpCookie>();
                    result.put(uri, list);
                }
                list.add(cookie);
            } catch (JSONException | URISyntaxException | RuntimeException e) {
                // an unreadable entry is skipped
            }
        }
        return result;
    }
}
