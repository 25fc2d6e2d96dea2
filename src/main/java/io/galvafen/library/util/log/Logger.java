/*
 * Writes error messages to the Android log under the tag fixed at construction.
 */
package io.galvafen.library.util.log;

import android.util.Log;

public class Logger {

    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void e(String message) {
        Log.e(tag, message);
    }
}
