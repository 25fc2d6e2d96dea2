/*
 * Turns the video info fetched for a push into a notification, tagged with action 3, that opens
 * the video detail page. A non-empty JSON array yields a VideoInfo from its first element. An
 * empty body, an empty array or a parse error shows nothing. When the request fails, the stored
 * push arguments go back to PrivetixApplication.fetchCardAndNotify, the same call UmengPushHandler
 * makes for action 3.
 */
package com.privetix.android.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.privetix.android.activity.VideoDetailSurfaceViewActivity;
import com.privetix.android.activity.VideoDetailTextureViewActivity;
import com.privetix.android.entity.VideoInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.message.entity.UMessage;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PushVideoDetailHandler extends AsyncHttpResponseHandler {

    final PrivetixApplication application;
    final Context context;
    final String title;
    final String content;
    final int remind;
    final UMessage message;
    /**
     * data is kept only so it can be passed back to fetchCardAndNotify on failure.
     */
    final String data;

    PushVideoDetailHandler(PrivetixApplication application, Context context, String title, String content, int remind, UMessage message, String data) {
        this.application = application;
        this.context = context;
        this.title = title;
        this.content = content;
        this.remind = remind;
        this.message = message;
        this.data = data;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String response = new String(responseBody);

        if (!TextUtils.isEmpty(response)) {
            try {
                JSONArray array = new JSONArray(response);
                if (array.length() > 0) {

                    JSONObject videoJson = array.getJSONObject(0);
                    VideoInfo videoInfo = new VideoInfo(videoJson);
                    Intent intent;
                    // API 14 (Ice Cream Sandwich) and later get the TextureView detail page, while
                    // older versions get the SurfaceView page. Both intents carry the same extras
                    // and flag.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        intent = new Intent(application.getApplicationContext(), VideoDetailTextureViewActivity.class);
                        intent.putExtra("VideoInfo", videoInfo);
                        intent.putExtra("isFromNotification", true);
                        // NEW_TASK is set because the page is launched from a notification through
                        // the application context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The trailing 3 is the push action, matching the video detail case in
                        // UmengPushHandler.
                        application.showPushNotification(context, intent, VideoDetailTextureViewActivity.class, title, content, remind,
                                message, 3);
                    } else {
                        intent = new Intent(application.getApplicationContext(), VideoDetailSurfaceViewActivity.class);
                        intent.putExtra("VideoInfo", videoInfo);
                        intent.putExtra("isFromNotification", true); // 由推送启动。
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.showPushNotification(context, intent, VideoDetailSurfaceViewActivity.class, title, content, remind,
                                message, 3);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        application.fetchCardAndNotify(context, data, title, content, remind, message);
    }

}
