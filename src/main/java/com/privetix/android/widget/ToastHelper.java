package com.privetix.android.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short text as a toast; durations over two seconds use the long toast.
 */
public class ToastHelper {

	public static void show(Context context, String text, int durationMs) {
		Toast.makeText(context, text, durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
}
