/*
 * Stand-in for the analytics SDK's agent (com.umeng.analytics.MobclickAgent): takes the events
 * and page visits the app reports and sends them nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> values) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
