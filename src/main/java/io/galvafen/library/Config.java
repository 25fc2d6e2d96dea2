/*
 * Reads and writes boolean settings in one private preferences file reached through the running
 * BaseContext, so BaseContext.onCreate must have run first. Writes use apply and reach storage
 * asynchronously.
 */
package io.galvafen.library;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide settings kept in one preferences file.
 */
public class Config {

    private static SharedPreferences prefs() {
        return BaseContext.getInstance().getSharedPreferences("galvafen_config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
