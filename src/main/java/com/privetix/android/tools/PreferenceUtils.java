/*
 * Static helpers over Android SharedPreferences, each opened in private mode, either by an
 * explicit file name or with the package name as a default file. The put writers use apply, which
 * returns at once and writes in the background. The commit writers block until the write finishes
 * and return whether it succeeded. Readers return a fixed fallback when the key is absent: 0,
 * empty string, null, -1 or false, depending on the method.
 */
package com.privetix.android.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

	/**
	 * The default file is the one named after the package, shared with getDefaultInt and
	 * getDefaultString.
	 */
	public static void putDefaultString(Context context, String key, String value) {

		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor shareEditor = preferences.edit();
		shareEditor.putString(key, value);
		shareEditor.apply();
	}

	public static void putString(Context context, String fileName, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor shareEditor = preferences.edit();
		shareEditor.putString(key, value);
		shareEditor.apply();
	}

	/**
	 * Returns 0 when the key is missing from the package-named file.
	 */
	public static int getDefaultInt(Context context, String key) {

		return getInt(context, context.getPackageName(), key, 0);
	}

	public static String getDefaultString(Context context, String key) {

		return getStringOr(context, context.getPackageName(), key, "");
	}

	/**
	 * Returns false if the write to disk failed.
	 */
	public static boolean commitString(Context context, String fileName, String key, String value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor shareEditor = preferences.edit();
		shareEditor.putString(key, value);
		return shareEditor.commit();
	}

	/**
	 * 从指定的配置文件中获取默认的null
	 */
	public static String getString(Context context, String fileName, String key) {

		return getStringOr(context, fileName, key, null);
	}

	/**
	 * Like each typed getter here, this throws ClassCastException if the key holds a value of
	 * another type.
	 */
	public static String getStringOr(Context context, String fileName, String key, String def) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getString(key, def);
	}

	public static boolean commitInt(Context context, String fileName, String key, int value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor shareEditor = preferences.edit();
		shareEditor.putInt(key, value);
		return shareEditor.commit();
	}

	public static int getInt(Context context, String fileName, String key, int def) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getInt(key, def);
	}

	public static boolean commitLong(Context context, String fileName, String key, long value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor shareEditor = preferences.edit();
		shareEditor.putLong(key, value);
		return shareEditor.commit();
	}

	/**
	 * 从指定的配置文件中获取默认的-1
	 */
	public static long getDefaultLong(Context context, String fileName, String key) {

		// Unlike getDefaultInt and getDefaultString, this reads the file passed in, not the
		// package-named one.
		return getLongOr(context, fileName, key, -1L);
	}

	public static long getLongOr(Context context, String fileName, String key, long def) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getLong(key, def);
	}

	public static boolean commitBoolean(Context context, String fileName, String key, boolean value) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor shareEditor = preferences.edit();
		shareEditor.putBoolean(key, value);
		return shareEditor.commit();
	}

	public static boolean getBoolean(Context context, String fileName, String key) {

		// A missing key reads as false.
		return getBooleanOr(context, fileName, key, false);
	}

	public static boolean getBooleanOr(Context context, String fileName, String key, boolean def) {
		SharedPreferences preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, def);
	}

}
