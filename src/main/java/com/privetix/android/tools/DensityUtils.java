/*
 * Converts between dp and pixels with the display density. Every alias delegates to dip2px or
 * px2dip.
 */
package com.privetix.android.tools;

import android.content.Context;

/**
 * Conversions between dp and pixels; the callers use several names for the same two.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5f rounds positive values to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, which is 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static float px2dip(Context context, float px) {
        // Not rounded, so the result can be a fraction of a dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static float pxToDp(Context context, float px) {
        return px2dip(context, px);
    }
}
