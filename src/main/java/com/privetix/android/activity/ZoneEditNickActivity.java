/*
 * Lets the signed-in user edit their nickname. onCreate fills the field from the "nickname" extra
 * and attaches a text watcher that reports edits through handler. Pressing save runs
 * checkNickname, which validates the trimmed text locally. If it passes and no save is under way,
 * it sends a check request whose answer goes to NickSubmitHandler. submitNickname is the save
 * step: it sets isSubmitting and posts the trimmed text with NickUpdateHandler.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;

import java.net.URLEncoder;

/**
 * 修改昵称: the new nickname is first checked (NickSubmitHandler), then saved (NickUpdateHandler);
 * the screen closes after a success.
 */
public class ZoneEditNickActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Upper bound on the trimmed nickname length, used by both the counter and the check; a
	 * 17-character name is rejected.
	 */
	static final int MAX_LENGTH = 16;

	/**
	 * Receives the messages that the text watcher set up in onCreate posts with the code 4884.
	 */
	final Handler handler = new NickHandler(this);
	final ResultDisplay result = new ResultDisplay(this);
	/**
	 * Set by submitNickname; while true, checkNickname sends no further check request.
	 */
	boolean isSubmitting = false;
	EditText nickEdit;
	TextView messageView;
	TextView countView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_edit_nick);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, "修改昵称", "保存"));
		nickEdit = (EditText) findViewById(R.id.et_nickname);
		messageView = (TextView) findViewById(R.id.tv_nick_message);
		countView = (TextView) findViewById(R.id.tv_nick_count);
		// The extra may be absent, in which case the field stays empty and the counter reads 0/16.
		String nickname = getIntent().getStringExtra("nickname");
		if (nickname != null) {
			nickEdit.setText(nickname);
		}
		nickEdit.addTextChangedListener(ZoneScreens.changeWatcher(handler, 4884));
		// Called once here so the counter matches the prefilled text before any edit; "Bob" shows
		// 3/16.
		refreshView();
	}

	/** Shows the length used and clears the last message. */
	void refreshView() {
		// Counts the trimmed text, so "  ab " shows 2/16, the same length checkNickname tests.
		countView.setText(nickEdit.getText().toString().trim().length() + "/" + MAX_LENGTH);
		messageView.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.tv_bar_right:
				checkNickname();
				break;
		}
	}

	private void checkNickname() {
		String nickname = nickEdit.getText().toString().trim();
		// A field holding only spaces is empty once trimmed, so it also gets the empty-name
		// message.
		if (nickname.length() == 0) {
			showMessage("昵称不能为空");
		} else if (nickname.length() > MAX_LENGTH) {
			showMessage("昵称不能超过" + MAX_LENGTH + "个字");
		} else if (!isSubmitting) {
			// The name is URL-encoded because it travels in the query string; userInfo must be
			// non-null here.
			PrivetixHttp.getWithoutParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=checkNickname&bid="
					+ PrivetixApplication.userInfo.bid + "&nickname=" + URLEncoder.encode(nickname), new NickSubmitHandler(this));
		}
	}

	/** Saves the checked nickname. */
	void submitNickname() {
		isSubmitting = true;
		// The progress result is shown before the request is sent.
		showResult(true, 163, "提交中...");
		RequestParams params = new RequestParams();
		params.put("bid", PrivetixApplication.userInfo.bid);
		// The field is read again at send time and trimmed, so unchanged text is exactly what was
		// checked.
		params.put("nickname", nickEdit.getText().toString().trim());
		PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=editNickname",
				params, new NickUpdateHandler(this));
	}

	void showMessage(String message) {
		messageView.setText(message);
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}
}
