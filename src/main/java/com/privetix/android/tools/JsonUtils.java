/*
 * Reads typed values from an org.json JSONObject without throwing. Each getter returns the
 * caller's default when the object is null, the key is empty or the lookup fails, and prints the
 * failure's stack trace while the static logEnabled flag is true. The primitive overloads box
 * their default and delegate to the boxed versions.
 */
package com.privetix.android.tools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Public and mutable, so any caller can turn off the traces for every getter at once.
     */
    public static boolean logEnabled = true;

    public static Long getLong(JSONObject jsonObject, String key, Long defaultValue) {
        Long ret = defaultValue;
        // A null object or an empty key skips the lookup, so nothing is logged in those cases.
        if (jsonObject == null || StringUtils2.isEmpty(key)) {
            return ret;
        }
        try {
            // Missing keys, JSON null and values that cannot be coerced to a long all throw and
            // leave the default in place.
            ret = jsonObject.getLong(key);
        } catch (JSONException e) {
            if (logEnabled) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    public static long getLong(JSONObject jsonObject, String key, long defaultValue) {
        // The boxed call starts from a non-null default and only replaces it with a boxed long, so
        // unboxing the result cannot hit null.
        return getLong(jsonObject, key, Long.valueOf(defaultValue));
    }

    public static Integer getInteger(JSONObject jsonObject, String key, Integer defaultValue) {
        Integer ret = defaultValue;
        if (jsonObject == null || StringUtils2.isEmpty(key)) {
            return ret;
        }
        try {
            // org.json coerces numeric strings, so "42" is read as 42.
            ret = jsonObject.getInt(key);
        } catch (JSONException e) {
            if (logEnabled) {
                e.printStackTrace();
            }
        }
        return ret;
    }
    public static int getInt(JSONObject jsonObject, String key, int defaultValue) {
        return getInteger(jsonObject, key, Integer.valueOf(defaultValue));
    }

    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        String ret = defaultValue;
        if (jsonObject == null || StringUtils2.isEmpty(key)) {
            return ret;
        }
        try {
            // Non-string values come back in their string form, so 7 becomes "7".
            ret = jsonObject.getString(key);
        } catch (JSONException e) {
            if (logEnabled) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static List<String> getStringList(JSONObject jsonObject, String key, List<String> defaultValue) {
        List<String> ret = defaultValue;
        if (jsonObject == null || StringUtils2.isEmpty(key)) {
            return ret;
        }
        try {
            JSONArray array = jsonObject.getJSONArray(key);
            if (array != null) {
                List<String> values = new ArrayList<String>();
                for (int i = 0; i < array.length(); i++) {
                    values.add(array.getString(i));
                }
                // The list replaces the default only after every element has been read, so one
                // failing element returns the whole default instead of a partial list.
                ret = values;
            }
        } catch (JSONException e) {
            if (logEnabled) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    public static JSONObject getJSONObject(JSONObject jsonObject, String key, JSONObject defaultValue) {
        JSONObject ret = defaultValue;
        if (jsonObject == null || StringUtils2.isEmpty(key)) {
            return ret;
        }
        try {
            ret = jsonObject.getJSONObject(key);
        } catch (JSONException e) {
            if (logEnabled) {
                e.printStackTrace();
            }
        }
        return ret;
    }
}
