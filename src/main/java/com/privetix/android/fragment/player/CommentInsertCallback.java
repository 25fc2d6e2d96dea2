/*
 * Handles the reply to posting a comment from PlayerAuthorTabFragment with toasts. A zero code
 * reports success, calls onCommentPosted and then onRefresh. Any other code shows the server's
 * msg, or the default failure text when msg is absent.
 */
package com.privetix.android.fragment.player;

import android.content.Context;
import android.widget.Toast;

import com.privetix.android.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/** The reply to posting a comment: on success the input resets and the comments reload. */
class CommentInsertCallback extends AsyncHttpResponseHandler {

	final PlayerAuthorTabFragment fragment;
	final String replyId;
	final Context context;

	CommentInsertCallback(PlayerAuthorTabFragment fragment, String replyId, Context context) {
		this.fragment = fragment;
		this.replyId = replyId;
		this.context = context;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] body) {
		// A reply that arrives after the fragment has left its activity is dropped without a
		// toast.
		if (fragment.getActivity() == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(new String(body, "UTF-8"));
			if (json.optInt("code", -1) == 0) {
				Toast.makeText(context, context.getString(R.string.video_detail_activity_comment_success), Toast.LENGTH_SHORT).show();
				fragment.onCommentPosted();
				fragment.onRefresh();
			} else {
				Toast.makeText(context, json.optString("msg", context.getString(R.string.video_detail_activity_comment_fail)),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable error) {
		// A network failure always shows the default failure text.
		Toast.makeText(context, context.getString(R.string.video_detail_activity_comment_fail), Toast.LENGTH_SHORT).show();
	}
}
