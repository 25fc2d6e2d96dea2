package com.privetix.android.tools;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Encodes text kept in the preferences (the saved user info) so it is not stored as plain JSON.
 */
public class StringEncoder {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    /** The decoded text; a value that is not encoded is returned as it is. */
    public static String decode(String text) {
        try {
            return new String(Base64.decode(text, Base64.NO_WRAP), UTF8);
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
