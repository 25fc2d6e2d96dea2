package com.privetix.android.tools;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.android.base.PrivetixApplication;

/**
 * Opens a link from a feed card: web pages inside the app's H5 page screen, any other scheme
 * (market:, an app's own scheme) through the system. An empty link does nothing.
 */
public class UrlOpener {

    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            PrivetixApplication.openH5Module(context, url);
        } else {
            PrivetixApplication.openInBrowser(context, url);
        }
    }
}
