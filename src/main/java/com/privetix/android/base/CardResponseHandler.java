/*
 * Base handler for a card-by-id request. Both outcomes first dismiss the loading dialog if it is
 * still showing. On success the body is read as a JSON array: its first element becomes a
 * VideoInfo for onVideo, and an empty array goes to onEmpty. A transport failure shows a toast
 * instead.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.privetix.android.R;
import com.privetix.android.activity.VideoNotPublicActivity;
import com.privetix.android.entity.VideoInfo;

import org.apache.http.Header;
import org.json.JSONArray;

/**
 * The answer to a card-by-id request (a JSON array holding the video): the loading dialog goes,
 * then onVideo with the first video, or the not-public screen when the array is empty.
 */
abstract class CardResponseHandler extends AsyncHttpResponseHandler {

    final Context context;
    final Dialog dialog;

    CardResponseHandler(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    abstract void onVideo(VideoInfo videoInfo);

    /**
     * Default for an empty array; subclasses may override it to open another page first.
     */
    void onEmpty() {
        // The intent is built with the application context but started through the caller's
        // context.
        context.startActivity(new Intent(PrivetixApplication.appContext, VideoNotPublicActivity.class));
    }

    @Override
    public void onSuccess(int status, Header[] headers, byte[] body) {
        // Checked before dismissing, because the dialog may already have been closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        try {
            // Only the first element is used; a body that is not a JSON array, or whose first
            // element fails to parse, is caught below.
            JSONArray array = new JSONArray(new String(body, "UTF-8"));
            if (array.length() > 0) {
                onVideo(new VideoInfo(array.getJSONObject(0)));
            } else {
                onEmpty();
            }
        } catch (Exception e) {
            // A parse failure is only logged: the dialog is already gone and nothing opens.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        Toast.makeText(PrivetixApplication.appContext,
                context.getString(R.string.annual_reward_activity_request_video_info_fail), Toast.LENGTH_SHORT).show();
    }
}
