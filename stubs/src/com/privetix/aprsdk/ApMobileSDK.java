/*
 * Stand-in for the analytics SDK (com.privetix.aprsdk.ApMobileSDK): takes the events the app
 * reports and sends them nowhere.
 */
package com.privetix.aprsdk;

import android.content.Context;

public class ApMobileSDK {

    private static final ApMobileSDK instance = new ApMobileSDK();

    public static ApMobileSDK newInstance() {
        return instance;
    }

    public static ApMobileSDK getInstance() {
        return instance;
    }

    public void appStartLaunchWithAppKey(Context context, String appKey, String channel, ApSdkCallback callback) {
    }

    public void switchAppkey(String appKey) {
    }

    public void startupEvent() {
    }

    public void clickEvent(String id) {
    }

    public void reportLogin(String bid, String platform, String result) {
    }

    public void beginLogPageView(String page, String extra) {
    }

    public void endLogPageView(String page, String extra) {
    }

    public void quit() {
    }
}
