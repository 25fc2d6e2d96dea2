/*
 * Static helpers used across the module: string preferences in one private file, a feed item's
 * info parsed into a VideoInfo, a digest that signs request parameters, number parsing and
 * formatting, screen and density sizes, the network state and launching another installed app. The
 * methods share no state except the preference file name, and each takes what it needs as
 * arguments.
 */
package com.privetix.android.lib.mvp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.DigestUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Small helpers of the module: saved values, number texts, screen sizes, the network, the request
 * signature.
 */
public final class CommonUtils {

    /**
     * Every value of savePreference and loadPreference lives in this one file, so a key reused by
     * two callers overwrites the other's value.
     */
    private static final String PREFS = "zhw_common";

    private CommonUtils() {
    }

    public static void savePreference(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a loadPreference right after already sees the
        // new value in memory.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String loadPreference(Context context, String key, String defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * A feed item's info: the video as a JSON object, or a bare video id.
     */
    public static VideoInfo parseInfo(String info) {
        // Only text that starts with a brace after trimming is tried as JSON. Malformed JSON is
        // logged and falls through to the bare-id path, so "{bad" becomes a VideoInfo whose id is
        // "{bad".
        if (info != null && info.trim().startsWith("{")) {
            try {
                return new VideoInfo(new JSONObject(info));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        VideoInfo videoInfo = new VideoInfo();
        // null gives an empty id rather than a null one.
        videoInfo.id = info == null ? "" : info;
        return videoInfo;
    }

    /**
     * MD5 of the parameters as key=value pairs sorted by key and joined by "&".
     */
    public static String signParams(Map<String, Object> params) {
        StringBuilder text = new StringBuilder();
        // The TreeMap copy sorts by key, so the text is the same whatever order the caller's map
        // iterates: {b=2, a=1} signs "a=1&b=2". A null key makes the TreeMap throw, and a null
        // value is appended as "null".
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(params).entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return DigestUtil.digest(text.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as unavailable; a network that is still
        // connecting counts as available.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static long currentTimeSeconds() {
        // Whole seconds since the epoch, with the milliseconds dropped.
        return System.currentTimeMillis() / 1000L;
    }

    public static String currentDateTime() {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe; the time is
        // in the device's time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    /**
     * 0 for text that is not a whole number.
     */
    public static int parseIntSafe(String text) {
        try {
            // The text is trimmed first, so " 42 " gives 42. Null text throws inside the try and
            // also yields 0, as do overflowing text like "3000000000" and decimals like "1.5".
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public static boolean isDigits(String text) {
        // isDigitsOnly is true for "", so the emptiness check is what rejects empty text; it also
        // keeps null away from isDigitsOnly.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    /**
     * Eleven digits starting with 1.
     */
    public static boolean isMobileNumber(String text) {
        // matches tests the whole string, so "13812345678" passes and "+8613812345678" does not.
        return text != null && text.matches("1\\d{10}");
    }

    /**
     * Thousands grouped, e.g. 12345 as "12,345".
     */
    public static String formatNumber(int number) {
        return new DecimalFormat("#,###").format(number);
    }

    /**
     * A number text grouped like formatNumber; other text unchanged.
     */
    public static String formatNumberString(String number) {
        // Non-digit text comes back unchanged, and null comes back as "". A digit string too long
        // for a long, such as twenty digits, fails parseLong and is also returned as given.
        if (!isDigits(number)) {
            return number == null ? "" : number;
        }
        try {
            return new DecimalFormat("#,###").format(Long.parseLong(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Width in pixels of the default display, read again on every call.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5
        // = 5, and 10dp is 15.5 → 15.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // A package that is not installed or has no launcher activity yields no intent, and the
        // caller gets an IllegalArgumentException.
        if (intent == null) {
            throw new IllegalArgumentException("no launcher for " + packageName);
        }
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
