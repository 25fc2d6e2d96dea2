/*
 * Turns a dp size into whole pixels using the screen density.
 */
package com.welretra.kit.display;

import android.content.Context;

/**
 * Converts between density-independent and real pixels.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds positive values to nearest: 3 dp at density 1.5 is
        // 4.5, plus 0.5 is 5.0, giving 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
