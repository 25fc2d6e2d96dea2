package com.privetix.android.im.dataManager.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.im.ImConfig;
import com.privetix.android.im.entity.ImFriend;
import com.privetix.android.im.entity.ImGroup;
import com.privetix.android.im.manager.ImConnectionManager;
import com.privetix.android.tools.Logger2;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The app's side of the IM: gets the logged-in user's IM token from the server (kept in ImConfig),
 * connects the IM SDK with it, keeps the user's IM friends, and leaves the IM at logout or exit.
 */
public class ImManger {

	public static final String API = "http://m.videohub.example/mobile/apps/apps.php?module=imMy";

	/** Extra of an IM screen's result that carries a changed group. */
	public static final String EXTRA_GROUP = "im_group";

	private static final ImManger instance = new ImManger();

	private final Map<String, ImFriend> friends = new HashMap<String, ImFriend>();
	/** A token request or connect is under way; another connect waits for its end. */
	private boolean connecting;
	/** Changes at every logout; callbacks of an earlier login then do nothing. */
	private int loginSession;

	/** Told the new subtitle of a group screen when a result changed its group. */
	public interface OnSubtitleChangeListener {
		void onSubtitleChanged(String subTitle);
	}

	private ImManger() {
	}

	public static ImManger getInstance() {
		return instance;
	}

	/** Also follows every login in the app ("action.loginsuccess"), whichever screen did it. */
	public void init(Context context) {
		friends.clear();
		connecting = false;
		ImConnectionManager.listen();
		LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				login(context);
			}
		}, new IntentFilter("com.privetix.android.action.loginsuccess"));
	}

	/** Connects the logged-in user: with the saved token, else with one fetched from the server. */
	public void connect(Context context) {
		if (PrivetixApplication.userInfo == null || connecting || ImConnectionManager.isConnected()) {
			return;
		}
		connecting = true;
		String bid = PrivetixApplication.userInfo.bid;
		String token = ImConfig.getToken(bid);
		if (token == null) {
			requestToken(context, bid);
		} else {
			connectWithToken(context, bid, token, true);
		}
	}

	/** After a login in the app: the IM follows. */
	public void login(Context context) {
		connect(context);
	}

	private void requestToken(final Context context, final String bid) {
		final int started = loginSession;
		PrivetixHttp.getByUrl(API + "&func=getToken&bid=" + bid, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (started != loginSession) {
					return;
				}
				JSONObject data = response.optJSONObject("data");
				if (response.optInt("code", -1) == 0 && data != null) {
					String token = data.optString("token");
					ImConfig.saveToken(bid, token);
					connectWithToken(context, bid, token, false);
				} else {
					connecting = false;
					Logger2.log("ImManger", "no IM token: " + response);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				if (started != loginSession) {
					return;
				}
				connecting = false;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				if (started != loginSession) {
					return;
				}
				connecting = false;
			}
		});
	}

	private void connectWithToken(final Context context, final String bid, String token, final boolean saved) {
		final int started = loginSession;
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onSuccess(String userId) {
				if (started != loginSession) {
					RongIM.getInstance().logout();
					return;
				}
				connecting = false;
				Logger2.log("ImManger", "IM connected as " + userId);
				loadFriends(bid);
			}

			@Override
			public void onError(RongIMClient.ErrorCode code) {
				if (started != loginSession) {
					return;
				}
				connecting = false;
				Logger2.log("ImManger", "IM connect failed: " + code);
			}

			@Override
			public void onTokenIncorrect() {
				// A saved token may have expired: fetch a new one once.
				ImConfig.clearToken(bid);
				if (started != loginSession) {
					return;
				}
				if (saved) {
					requestToken(context, bid);
				} else {
					connecting = false;
				}
			}
		});
	}

	private void loadFriends(final String bid) {
		final int started = loginSession;
		PrivetixHttp.getByUrl(API + "&func=friendList&bid=" + bid, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				if (started != loginSession) {
					return;
				}
				JSONArray list = response.optJSONArray("data");
				if (response.optInt("code", -1) != 0 || list == null) {
					return;
				}
				for (int i = 0; i < list.length(); i++) {
					JSONObject item = list.optJSONObject(i);
					if (item != null) {
						putFriend(new ImFriend(item));
					}
				}
			}
		});
	}

	/** At logout: leaves the IM and forgets the user's friends. */
	public void logout() {
		loginSession++;
		connecting = false;
		RongIM.getInstance().logout();
		friends.clear();
	}

	/** At exit: leaves the connection, the user stays logged in to the IM. */
	public static void disconnect(Context context) {
		RongIM.getInstance().disconnect();
	}

	public ImFriend getFriend(String bid) {
		return friends.get(bid);
	}

	public void putFriend(ImFriend friend) {
		friends.put(friend.getBid(), friend);
	}

	/**
	 * Results of IM screens: one that changed a group brings it back under EXTRA_GROUP, and the
	 * group screen that asked is told its new subtitle.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data, OnSubtitleChangeListener listener) {
		if (data == null || !(data.getSerializableExtra(EXTRA_GROUP) instanceof ImGroup)) {
			return;
		}
		if (listener != null) {
			listener.onSubtitleChanged(((ImGroup) data.getSerializableExtra(EXTRA_GROUP)).getSubtitle());
		}
	}
}
