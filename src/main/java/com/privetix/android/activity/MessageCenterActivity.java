/*
 * Lists the logged-in user's messages and shows an unread line fed by MsgCenterChecker. The list's
 * empty view doubles as the status line, reading as a login prompt, a failure or no messages. With
 * a user, onCreate requests the list once and starts the checker, which reports through
 * onMsgCountChanged until onDestroy stops it. A successful load resets the shared unread count and
 * clears the unread line.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.MsgCenterChecker;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: the user's messages (of the type in extra msgType, all without it), which
 * the server then counts as read; while it is open, MsgCenterChecker polls for new ones.
 */
public class MessageCenterActivity extends BaseActivity2 implements MsgCenterChecker.OnMsgCountListener {

	/**
	 * Backs the adapter directly, so every change to it is followed by notifyDataSetChanged.
	 */
	private final List<String> messages = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	private TextView emptyView;
	private TextView unreadView;
	private MsgCenterChecker checker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		setTitle(R.string.message_center_title);
		ListView list = (ListView) findViewById(R.id.msg_center_list);
		emptyView = (TextView) findViewById(R.id.msg_center_empty);
		unreadView = (TextView) findViewById(R.id.msg_center_unread);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
		list.setAdapter(adapter);
		// The empty view is shown whenever the list has no rows, so setting its text is how the
		// screen reports state.
		list.setEmptyView(emptyView);
		if (PrivetixApplication.userInfo == null) {
			emptyView.setText(R.string.message_center_login);
			// No user means no request and no checker, which leaves checker null; onDestroy allows
			// for that.
			return;
		}
		loadMessages(PrivetixApplication.userInfo.bid, getIntent().getStringExtra("msgType"));
		checker = new MsgCenterChecker(this, this);
		checker.start();
	}

	private void loadMessages(String bid, String msgType) {
		String url = "http://m.videoapp.example/mobile/apps/apps.php?module=message&func=list&bid=" + bid;
		// The type is added only when msgType is non-empty, so a null or empty extra requests
		// every type.
		if (!TextUtils.isEmpty(msgType)) {
			url += "&type=" + msgType;
		}
		PrivetixHttp.getByUrl(url, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				JSONArray data = response.optJSONArray("data");
				// A reply with no "code" counts as -1 and is treated like an error.
				if (response.optInt("code", -1) != 0 || data == null) {
					emptyView.setText(R.string.message_center_fail);
					return;
				}
				messages.clear();
				for (int i = 0; i < data.length(); i++) {
					JSONObject item = data.optJSONObject(i);
					if (item != null) {
						// Entries that are not objects are skipped. Each row shows the item's
						// comment, or an empty string when it has none.
						messages.add(item.optString("comment"));
					}
				}
				adapter.notifyDataSetChanged();
				emptyView.setText(R.string.message_center_empty);
				// A loaded list counts as seen, so the shared static count goes to 0 before the
				// line is cleared.
				MsgCenterChecker.setUnreadCount(0);
				unreadView.setText("");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				emptyView.setText(R.string.message_center_fail);
			}

			// JsonHttpResponseHandler reports failures through two overloads, one with a JSON
			// error body and one with a plain string, and both show the same failure text.
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
				emptyView.setText(R.string.message_center_fail);
			}
		});
	}

	@Override
	public void onMsgCountChanged(int count, String lastComment, long time) {
		// The line shows the count and the latest comment; the time is not used.
		unreadView.setText(getString(R.string.message_center_unread, count, lastComment));
	}

	@Override
	protected void onDestroy() {
		// The checker is null when no user was logged in at creation.
		if (checker != null) {
			checker.stop();
		}
		super.onDestroy();
	}
}
