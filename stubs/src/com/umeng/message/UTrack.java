/* Stand-in for the push SDK's click tracking (com.umeng.message): counts the pushed messages the user opened. */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public final class UTrack {

    private static UTrack instance;
    private final Context context;

    private UTrack(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new UTrack(context);
        }
        return instance;
    }

    public void trackMsgClick(UMessage message) {
        // This stub only counts the click in local preferences, while the push SDK reports each
        // click to its servers.
        PushAgent.prefs(context).edit().putString("last_clicked_msg_id", message.msg_id)
                .putInt("clicked_count", PushAgent.prefs(context).getInt("clicked_count", 0) + 1).apply();
    }
}
