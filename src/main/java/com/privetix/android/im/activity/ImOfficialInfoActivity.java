/*
 * Shows an official account's page. onCreate builds the screen, disables the chat button and
 * requests the account by the bid extra. The reply's success handler fills in the name,
 * introduction and portrait, stores the account in official and enables the button, whose click
 * opens the private chat. A reply with another code or no data object shows the missing-account
 * text, and the button stays disabled.
 */
package com.privetix.android.im.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.ImGroupBaseActivity;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.im.ImChatOpener;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.entity.ImFriend;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * An official account's page (extra bid): its name, portrait and introduction from the server, and
 * the button that opens the chat with it.
 */
public class ImOfficialInfoActivity extends ImGroupBaseActivity {

	private ImFriend official;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_im_official_info);
		setTitleText(getString(R.string.im_official_title));
		final View chatButton = findViewById(R.id.official_chat);
		// The button stays disabled until the reply arrives, because official is null before then
		// and a click hands it to ImChatOpener, which reads its bid.
		chatButton.setEnabled(false);
		chatButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImChatOpener.open(ImOfficialInfoActivity.this, ImOfficialInfoActivity.this, official);
			}
		});
		String bid = getIntent().getStringExtra("bid");
		PrivetixHttp.getByUrl(ImManger.API + "&func=officialInfo&bid=" + bid,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
						JSONObject data = response.optJSONObject("data");
						// A missing code reads as -1, so only code 0 together with a data object
						// fills in the page.
						if (response.optInt("code", -1) != 0 || data == null) {
							((TextView) findView(R.id.official_intro)).setText(R.string.im_official_missing);
							return;
						}
						official = new ImFriend(data);
						// The type is forced to official whatever userType the reply carried,
						// because the ImFriend(JSONObject) constructor falls back to normal when
						// the key is missing.
						official.setUserType(ImFriend.TYPE_OFFICIAL);
						((TextView) findView(R.id.official_name)).setText(official.getNickname());
						((TextView) findView(R.id.official_intro)).setText(data.optString("intro"));
						loadImage(official.getPortrait(), (ImageView) findView(R.id.official_avatar));
						chatButton.setEnabled(true);
					}
				});
	}
}
