/*
 * Binds or changes the signed-in user's phone number. The typed number is checked locally, then a
 * loading display appears and the number is posted with the user's bid; BindPhoneResponseHandler
 * handles the reply. Message 292 on handler ends the flow in onBindFinished, which opens the login
 * screen for an account switch when the screen came from settings. finish returns RESULT_OK only
 * when phoneChanged was set.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.AccountValidator;

/**
 * 绑定 / 更换手机: extra bind_type 1 binds a first phone, 0 changes it. Opened from the settings'
 * switch-account warning (from_zone_setting), a successful bind goes on to the switch.
 */
public class ZoneAlterBindPhone extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Only what 292 leads to onBindFinished; every other message is ignored.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 292) {
				onBindFinished();
			}
		}
	};
	final ResultDisplay result = new ResultDisplay(this);
	/**
	 * finish reads this to decide whether the caller gets RESULT_OK.
	 */
	boolean phoneChanged = false;
	boolean fromZoneSetting;
	EditText phoneEdit;
	TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_alter_bind_phone);
		// A missing extra counts as 1, a first bind; only 0 shows the change title.
		int bindType = getIntent().getIntExtra("bind_type", 1);
		fromZoneSetting = getIntent().getBooleanExtra("from_zone_setting", false);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, bindType == 0 ? "更换手机" : "绑定手机", null));
		phoneEdit = (EditText) findViewById(R.id.et_phone);
		messageView = (TextView) findViewById(R.id.tv_phone_message);
		findViewById(R.id.btn_bind_phone).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.btn_bind_phone:
				String phone = phoneEdit.getText().toString().trim();
				if (!AccountValidator.isPhone(phone)) {
					showMessage("请输入正确的手机号");
					return;
				}
				// Clears any earlier validation message before sending.
				showMessage("");
				showResult(true, 163, "发送中...");
				RequestParams params = new RequestParams();
				params.put("bid", PrivetixApplication.userInfo.bid);
				params.put("phone", phone);
				PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=bindPhone",
						params, new BindPhoneResponseHandler(this));
				break;
		}
	}

	/** An empty or non-JSON reply is an error: shown here. */
	boolean isErrorResult(String reply) {
		// An empty body, or one whose trimmed text does not start with "{", counts as a failure.
		// It is shown as type 162, which closes itself after the ResultDisplay delay.
		if (TextUtils.isEmpty(reply) || !reply.trim().startsWith("{")) {
			showResult(true, 162, "发送失败！");
			return true;
		}
		return false;
	}

	private void onBindFinished() {
		// A bind that started from the settings' switch-account warning goes on to LoginActivity
		// with from=switchAccount.
		if (fromZoneSetting) {
			startActivity(new Intent(this, LoginActivity.class).putExtra("from", "switchAccount"));
		}
		finish();
	}

	@Override
	public void finish() {
		if (phoneChanged) {
			setResult(RESULT_OK);
		}
		super.finish();
	}

	void showMessage(String message) {
		messageView.setText(message);
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}
}
