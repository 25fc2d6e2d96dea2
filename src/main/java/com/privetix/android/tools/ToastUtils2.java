/*
 * Shows toasts of a chosen length, short by default, and a centred short tip; each call builds a
 * new toast.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils2 {

    public static void show(Context context, CharSequence message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static void show(Context context, CharSequence message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    /** A tip in the middle of the screen. */
    public static void showTip(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Gravity CENTER with zero offsets places the tip in the middle of the screen instead of
        // the default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
