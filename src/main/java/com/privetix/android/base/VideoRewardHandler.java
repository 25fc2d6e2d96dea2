/*
 * Handles the video-info response in the reward flow, first dismissing the waiting dialog if it is
 * still showing. A non-empty JSON array opens the TextureView detail page for the first video,
 * with extras asking it to play the reward animation. An empty array opens VideoNotPublicActivity,
 * and an empty body or parse error only closes the dialog. A failed request shows a short toast
 * with the request-failed string.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.activity.VideoDetailTextureViewActivity;
import com.privetix.android.activity.VideoNotPublicActivity;
import com.privetix.android.entity.VideoInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class VideoRewardHandler extends AsyncHttpResponseHandler {
    private final Dialog dialog;
    private final Context context;
    private final int priveTixBiCount;

    VideoRewardHandler(Dialog dialog, Context context, int priveTixBiCount) {
        this.dialog = dialog;
        this.context = context;
        this.priveTixBiCount = priveTixBiCount;
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] responseBody) {
        // The isShowing check skips dismissing a dialog that is already closed.
        if (dialog.isShowing()) dialog.dismiss();
        String responseStr = new String(responseBody);
        if (!"".equals(responseStr)) {
            try {
                JSONArray array = new JSONArray(responseStr);
                if (array.length() > 0) {
                    JSONObject videoJson = array.getJSONObject(0);
                    VideoInfo videoInfo = new VideoInfo(videoJson);
                    Intent intent = new Intent(context, VideoDetailTextureViewActivity.class);
                    intent.putExtra("VideoInfo", videoInfo);
                    // These extras make the detail page play the reward animation with
                    // priveTixBiCount coins.
                    intent.putExtra("action", "playRewardAnim");
                    intent.putExtra("priveTixBiCount", priveTixBiCount);
                    context.startActivity(intent);
                } else {
                    // The application context names the target class, while the launch itself
                    // still goes through the caller's context.
                    Intent intent = new Intent(PrivetixApplication.appContext, VideoNotPublicActivity.class);
                    context.startActivity(intent);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] responseBody,
                          Throwable error) {
        if (dialog.isShowing()) dialog.dismiss();
        // The toast uses the application context, while the message text is read from the caller's
        // context.
        Toast.makeText(PrivetixApplication.appContext,
                context.getString(R.string.annual_reward_activity_request_video_info_fail),
                Toast.LENGTH_SHORT).show();
    }
}
