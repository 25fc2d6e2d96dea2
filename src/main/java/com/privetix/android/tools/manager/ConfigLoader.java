package com.privetix.android.tools.manager;

import android.content.Context;

import com.privetix.android.base.PrivetixApplication;

/**
 * Loads the app's remote configuration at the start: the CDN policy the player picks its
 * stream host by.
 */
public class ConfigLoader {

    private static ConfigLoader instance;

    private final Context context;

    private ConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigLoader(context);
        }
        return instance;
    }

    public void load() {
        PrivetixApplication.fetchCdnPolicy(context);
    }
}
