/*
 * Binds an email to the signed-in account in two steps. onClick checks the trimmed address and
 * opens a confirmation dialog whose listener is BindEmailLoginCallback. requestBind posts the bid
 * and email, and BindEmailResponseHandler handles the reply. onBindFinished returns RESULT_OK and
 * closes the screen.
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
import com.privetix.android.tools.AccountValidator;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.widget.ActionDialog;

/**
 * 绑定邮箱: the typed email is checked, confirmed in a dialog, then bound; the screen closes after
 * a success.
 */
public class ZoneBindEmailActivity extends BaseActivity2 implements View.OnClickListener {
	final Handler handler = new BindEmailHandler(this);
	/**
	 * Every show first removes the previous result dialog and its pending close, so only one
	 * result is up at a time.
	 */
	final ResultDisplay result = new ResultDisplay(this);
	ActionDialog confirmDialog;
	EditText emailEdit;
	TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_bind_email);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, "绑定邮箱", null));
		emailEdit = (EditText) findViewById(R.id.et_email);
		messageView = (TextView) findViewById(R.id.tv_email_message);
		findViewById(R.id.btn_bind_email).setOnClickListener(this);
		// Edits to the address are passed to changeWatcher together with this screen's handler and
		// 4884.
		emailEdit.addTextChangedListener(ZoneScreens.changeWatcher(handler, 4884));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.btn_bind_email:
				String email = emailEdit.getText().toString().trim();
				// Empty and malformed addresses get different messages, and nothing is sent for
				// either.
				if (email.length() == 0) {
					showMessage("请输入邮箱");
				} else if (!AccountValidator.isEmail(email)) {
					showMessage("邮箱格式不正确");
				} else {
					confirmDialog = new ActionDialog(this);
					confirmDialog.setContent(null, "确定绑定邮箱 " + email + " ？", "确定", "取消", 0,
							DensityUtils.dip2px(this, 30f), DensityUtils.dip2px(this, 20f),
							DensityUtils.dip2px(this, 20f), DensityUtils.dip2px(this, 20f));
					confirmDialog.setActionListener(new BindEmailLoginCallback(this));
					confirmDialog.show();
				}
				break;
		}
	}

	void requestBind() {
		showResult(true, 163, "绑定中...");
		RequestParams params = new RequestParams();
		params.put("bid", PrivetixApplication.userInfo.bid);
		// The email is read from the field again and trimmed the same way as in onClick.
		params.put("email", emailEdit.getText().toString().trim());
		PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=bindEmail",
				params, new BindEmailResponseHandler(this));
	}

	void onBindFinished() {
		// RESULT_OK tells the screen that opened this one that an email was bound.
		setResult(RESULT_OK);
		finish();
	}

	/** The user typed again: the last message goes. */
	void handleStatusMessage() {
		// Clears the field by setting empty text, the same as showMessage("").
		messageView.setText("");
	}

	void showMessage(String message) {
		messageView.setText(message);
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}
}
