package com.privetix.android.im;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM's settings, kept per application: the IM token the server issued to each user, reused
 * on the next connect until the IM server refuses it.
 */
public final class ImConfig {

	private static SharedPreferences prefs;

	private ImConfig() {
	}

	public static void init(Context context) {
		prefs = context.getApplicationContext().getSharedPreferences("im_config", Context.MODE_PRIVATE);
	}

	public static String getToken(String bid) {
		return prefs == null ? null : prefs.getString("token_" + bid, null);
	}

	public static void saveToken(String bid, String token) {
		if (prefs != null) {
			prefs.edit().putString("token_" + bid, token).apply();
		}
	}

	public static void clearToken(String bid) {
		if (prefs != null) {
			prefs.edit().remove("token_" + bid).apply();
		}
	}
}
