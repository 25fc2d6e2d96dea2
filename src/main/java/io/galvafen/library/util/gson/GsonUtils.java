/*
 * Converts between JSON and objects through one shared Gson instance, which is thread-safe and so
 * can serve every caller.
 */
package io.galvafen.library.util.gson;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
