package com.privetix.app;

import android.content.Context;

import com.privetix.android.tools.AppUtils;

/**
 * The distribution channel the app was installed from, read once at the app's start.
 */
public class ChannelManager {
    private static final ChannelManager instance = new ChannelManager();
    private String channel;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return instance;
    }

    public void initChannel(Context context) {
        channel = AppUtils.getChannel(context);
    }

    public String getChannel() {
        return channel;
    }
}
