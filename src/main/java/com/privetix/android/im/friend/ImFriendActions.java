package com.privetix.android.im.friend;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.im.ImChatOpener;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.entity.ImFriend;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * What a screen does with a user on the IM side: add them as a friend (the server answers code 0
 * for a new friend, 1 for one already added), then open the chat with them.
 */
public final class ImFriendActions {

	public interface ImFriendActionListener {
		void onSearchFinished();

		void onSendingGift();

		void onFriendAdded(ImFriend friend);

		void onSendingMessage();

		void onFriendFound(ImFriend friend);

		void onFailure(String message);
	}

	private ImFriendActions() {
	}

	/** The fragment's listener is told only while the fragment is still added. */
	public static void addFriend(final Fragment fragment, final Activity activity, final ImFriend friend,
			final ImFriendActionListener listener) {
		String url = ImManger.API + "&func=addFriend&bid="
				+ PrivetixApplication.userInfo.bid + "&fid=" + friend.getBid();
		PrivetixHttp.getByUrl(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				int code = response.optInt("code", -1);
				JSONObject data = response.optJSONObject("data");
				if ((code == 0 || code == 1) && data != null) {
					ImFriend added = new ImFriend(data);
					ImManger.getInstance().putFriend(added);
					if (fragment.isAdded()) {
						if (code == 0) {
							listener.onFriendAdded(added);
						} else {
							listener.onFriendFound(added);
						}
						ImChatOpener.open(activity, activity, added);
					}
				} else if (fragment.isAdded()) {
					listener.onFailure(response.optString("msg"));
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				if (fragment.isAdded()) {
					listener.onFailure("网络错误");
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if (fragment.isAdded()) {
					listener.onFailure("网络错误");
				}
			}
		});
	}

	/** Results of IM screens that reach a fragment go to the IM manager, as a tab's do. */
	public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
		ImManger.getInstance().onActivityResult(requestCode, resultCode, data, null);
	}
}
