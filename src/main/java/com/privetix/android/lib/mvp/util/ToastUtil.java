/*
 * Shows a short toast of a string resource; the call needs a thread with a Looper, usually the
 * main one.
 */
package com.privetix.android.lib.mvp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
