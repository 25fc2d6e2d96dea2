/*
 * Handles the video-info request for the transit screen. On failure it closes the dialog if shown
 * and toasts an error. On success it parses the body as a JSON array: the first element opens the
 * video detail, and an empty array opens VideoNotPublicActivity.
 */
package com.privetix.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 请求视频信息的回调 **/
class VideoTransitResponseHandler extends AsyncHttpResponseHandler {

	final PaidashiVideoTransitActivity activity;
	final Dialog dialog;

	VideoTransitResponseHandler(
			PaidashiVideoTransitActivity paidashivideotransitactivity, Dialog dialog1) {
		activity = paidashivideotransitactivity;
		dialog = dialog1;
	}

	@Override
	public void onFailure(int i, Header aheader[], byte abyte0[],
			Throwable throwable) {
		// Dismissed only if still showing, since it may already be closed.
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		Toast.makeText(activity,
				activity.getString(R.string.annual_reward_activity_request_video_info_fail),
				Toast.LENGTH_SHORT).show();
	}

	/** 成功则跳转至视频详情 **/
	@Override
	public void onSuccess(int i, Header aheader[], byte abyte0[]) {
		String json = new String(abyte0);
		// new String never returns null, so only an empty body skips parsing.
		if (json != null && !"".equals(json)) {
			JSONArray array;
			try {
				array = new JSONArray(json);
				if (array.length() > 0) {
					// Only the first object is used; any later elements are ignored.
					JSONObject jsonObject = array.getJSONObject(0);
					VideoInfo info = new VideoInfo(jsonObject);
					PrivetixApplication.openVideoDetail(activity,
							info);
				} else {
					Intent intent = new Intent(activity,
							VideoNotPublicActivity.class);
					activity.startActivity(intent);
				}
			} catch (JSONException e) {
				// Malformed JSON only prints the stack trace and opens nothing, but the dialog
				// below is still dismissed.
				e.printStackTrace();
			}
		}
		dialog.dismiss();
	}
}
