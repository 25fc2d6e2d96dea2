package com.privetix.android.tools;

import com.privetix.android.base.PrivetixApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Reports a named event to the analytics service.
 */
public class AnalyticsUtils {

    public static void onEvent(String eventId) {
        if (PrivetixApplication.appContext != null) {
            MobclickAgent.onEvent(PrivetixApplication.appContext, eventId);
        }
    }

    /** An event with a label (the card or tab it came from). */
    public static void onEvent(String eventId, String label) {
        if (PrivetixApplication.appContext != null) {
            MobclickAgent.onEvent(PrivetixApplication.appContext, eventId,
                    java.util.Collections.singletonMap("label", label));
        }
    }
}
