package com.privetix.android.tools;

import android.content.Context;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.UserInfo;

/**
 * Keeps the signed-in user in the preferences ("login_user_info", encoded), where the app's
 * start restores it from.
 */
public class UserStore {

    static final String KEY = "login_user_info";

    /** Writes down the user already restored at the start, so the stored copy is current. */
    public static void init(Context context) {
        if (PrivetixApplication.userInfo != null) {
            save(context, PrivetixApplication.userInfo);
        }
    }

    public static void save(Context context, UserInfo userInfo) {
        if (userInfo != null) {
            SpUtils.putString(context, KEY, StringEncoder.encode(userInfo.toString()));
        }
    }

    public static void clear(Context context) {
        SpUtils.putString(context, KEY, "");
    }
}
