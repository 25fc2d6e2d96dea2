/*
 * Reads the video's comment count from the reply and hands it to PlayerAuthorTabFragment by
 * storing it in selectedPosition and calling updateCommentCountView. Replies that arrive after the
 * fragment has left its activity are ignored, and a failed request leaves the shown count as it
 * was.
 */
package com.privetix.android.fragment.player;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** The video's comment count, shown on the keyboard bar ("N条评论"). */
class AssetCountCallback extends AsyncHttpResponseHandler {

	final PlayerAuthorTabFragment fragment;

	AssetCountCallback(PlayerAuthorTabFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		if (fragment.getActivity() == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(new String(body, "UTF-8"));
			// A missing code reads as -1 and a missing data object skips the update; a missing
			// comment field gives 0.
			if (json.optInt("code", -1) == 0 && json.optJSONObject("data") != null) {
				fragment.selectedPosition = json.optJSONObject("data").optInt("comment");
				fragment.updateCommentCountView();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
	}
}
