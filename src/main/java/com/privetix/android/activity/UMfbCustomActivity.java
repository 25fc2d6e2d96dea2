/*
 * Lists the sender's earlier feedback messages with any replies, and posts new ones. onCreate
 * binds the shared messages list to a ListView through an ArrayAdapter and loads the list. send
 * posts the trimmed text and contact under the same sender id as loadMessages. A reply with code 0
 * clears the input and reloads the list, so the new message appears. The send button is disabled
 * while a post runs and is enabled again on every outcome.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.AppUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Feedback: the user's earlier messages with their replies, and a form to send a new one (with an
 * optional contact).
 */
public class UMfbCustomActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * The base endpoint; &func=list is appended for reading and &func=add for posting.
	 */
	private static final String URL = "http://m.videohub.example/mobile/apps/apps.php?module=feedback";
	EditText contentEdit;
	EditText contactEdit;
	/**
	 * The adapter displays this list directly, so it is changed in place and each change is
	 * followed by notifyDataSetChanged.
	 */
	final List<String> messages = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getText(R.string.zone_feedback_title), null));
		contentEdit = (EditText) findViewById(R.id.et_feedback_content);
		contactEdit = (EditText) findViewById(R.id.et_feedback_contact);
		adapter = new ArrayAdapter<String>(this, R.layout.item_feedback, R.id.tv_feedback_item, messages);
		((ListView) findViewById(R.id.lv_feedback)).setAdapter(adapter);
		findViewById(R.id.btn_feedback_send).setOnClickListener(this);
		loadMessages();
	}

	/** Who writes: the signed-in user, else this device. */
	private String sender() {
		// Signed-in users are keyed by bid and everyone else by the device's machine code.
		// Messages sent before signing in are therefore listed under a different id afterwards.
		return PrivetixApplication.userInfo != null ? PrivetixApplication.userInfo.bid : AppUtils.getMachineCode(this);
	}

	void loadMessages() {
		RequestParams params = new RequestParams();
		params.put("uid", sender());
		PrivetixHttp.getWithParams(this, URL + "&func=list", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				try {
					JSONArray data = new JSONObject(new String(body)).getJSONArray("data");
					// Cleared only after the data array was found, so a body that is not valid
					// JSON leaves the old rows on screen.
					messages.clear();
					for (int i = 0; i < data.length(); i++) {
						JSONObject o = data.getJSONObject(i);
						String reply = o.optString("reply");
						// Each row is the time and the content separated by two spaces, plus a
						// second line with the formatted reply when the reply is not empty.
						messages.add(o.optString("time") + "  " + o.optString("content")
								+ (TextUtils.isEmpty(reply) ? "" : "\n" + getString(R.string.zone_feedback_reply, reply)));
					}
					adapter.notifyDataSetChanged();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			// Load failures are silent, and the list keeps what it already showed.
			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
			}
		});
	}

	void send() {
		String content = contentEdit.getText().toString().trim();
		// Input made only of spaces is empty after trim and is not sent.
		if (content.length() == 0) {
			Toast.makeText(this, R.string.zone_feedback_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		RequestParams params = new RequestParams();
		params.put("uid", sender());
		params.put("content", content);
		// The contact is optional and is sent even when it is empty.
		params.put("contact", contactEdit.getText().toString().trim());
		// Blocks repeated taps while the post is running.
		findViewById(R.id.btn_feedback_send).setEnabled(false);
		PrivetixHttp.postWithParams(this, URL + "&func=add", params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, byte[] body) {
				findViewById(R.id.btn_feedback_send).setEnabled(true);
				try {
					JSONObject json = new JSONObject(new String(body));
					// Any other code shows the server's msg and keeps the typed text for another
					// try. A body without code throws and shows the network error instead.
					if (json.getInt("code") == 0) {
						contentEdit.setText("");
						Toast.makeText(UMfbCustomActivity.this, R.string.zone_feedback_sent, Toast.LENGTH_SHORT).show();
						loadMessages();
						return;
					}
					Toast.makeText(UMfbCustomActivity.this, json.optString("msg"), Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					Toast.makeText(UMfbCustomActivity.this, R.string.zone_network_error, Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int status, Header[] headers, byte[] body, Throwable error) {
				findViewById(R.id.btn_feedback_send).setEnabled(true);
				Toast.makeText(UMfbCustomActivity.this, R.string.zone_network_error, Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// rel_back closes the screen; the send button was registered in onCreate.
		if (v.getId() == R.id.rel_back) {
			finish();
		} else if (v.getId() == R.id.btn_feedback_send) {
			send();
		}
	}
}
