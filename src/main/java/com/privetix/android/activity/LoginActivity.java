package com.privetix.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.entity.UserInfo;
import com.privetix.android.listener.LoginCallback;
import com.privetix.android.tools.DigestUtil;
import com.privetix.android.tools.LoginManager;
import com.privetix.android.tools.QqLoginManager;
import com.privetix.android.widget.LoadingDialog;

/**
 * Login with account and password, or with QQ. A successful login ends the screen with result
 * code 100 and the extra code 0, which the screens waiting for it read. Extra "from": "guide" (the novice guide) or
 * "switchAccount" (settings; the old session is dropped when the new login is accepted).
 */
public class LoginActivity extends BaseActivity2 implements View.OnClickListener, LoginCallback {
	public static final int RESULT_LOGGED_IN = 100;

	EditText accountEdit;
	EditText passwordEdit;
	LoadingDialog qqDialog;
	final QqLoginManager qqLoginManager = new QqLoginManager();

	private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finishLoggedIn();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initActionBar("switchAccount".equals(getIntent().getStringExtra("from")) ? "切换账号" : "登录");
		accountEdit = (EditText) findViewById(R.id.et_login_account);
		passwordEdit = (EditText) findViewById(R.id.et_login_password);
		findViewById(R.id.btn_login).setOnClickListener(this);
		findViewById(R.id.btn_login_qq).setOnClickListener(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver,
				new IntentFilter("com.privetix.android.action.loginsuccess"));
	}

	private void initActionBar(String title) {
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, title, null));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.btn_login:
				String account = accountEdit.getText().toString().trim();
				String password = passwordEdit.getText().toString();
				// An empty password stays empty so that LoginManager refuses it.
				String passwordHash = TextUtils.isEmpty(password) ? "" : DigestUtil.hash(password.getBytes());
				LoginManager.login(this, account, passwordHash, true, true, this);
				break;
			case R.id.btn_login_qq:
				dismissQqDialog();
				qqDialog = new LoadingDialog(this);
				qqDialog.setType(163, getString(R.string.slidingmenu_logining));
				qqLoginManager.prepareLogin(this, qqDialog);
				break;
		}
	}

	@Override
	public void onLoginSuccess(UserInfo userInfo, String loginToken) {
		finishLoggedIn();
	}

	@Override
	public void onLoginFailed() {
		// LoginManager has shown the reply's message; the screen stays for another try.
	}

	private void finishLoggedIn() {
		if (!isFinishing()) {
			setResult(RESULT_LOGGED_IN, new Intent().putExtra("code", 0));
			finish();
		}
	}

	public void dismissQqDialog() {
		if (qqDialog != null && qqDialog.isShowing()) {
			qqDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(loginReceiver);
		dismissQqDialog();
		super.onDestroy();
	}
}
