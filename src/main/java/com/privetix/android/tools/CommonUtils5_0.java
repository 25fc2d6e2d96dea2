package com.privetix.android.tools;

import android.os.Build;

public class CommonUtils5_0 {

    /** Android 4.3 (Jelly Bean MR2) or newer. */
    public static boolean isJBMR2AndUp() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
