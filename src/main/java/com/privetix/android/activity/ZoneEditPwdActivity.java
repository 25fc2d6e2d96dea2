/*
 * Lets the user change their password. onCreate attaches one shared watcher to the new and confirm
 * fields, so typing in either clears the message. save validates the new password in a fixed order
 * and shows the first failure; otherwise it posts digests of the old and new passwords.
 * PwdSaveHandler receives the plain new password along with the request. The static savePassword
 * writes a digest into the app's shared preferences under "login_password", but only when its
 * guard holds.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;
import com.privetix.android.tools.DigestUtil;
import com.privetix.android.tools.LoginManager;

/**
 * 修改密码: old password (empty when none was ever set), new password twice. The saved login
 * password follows the change, so the next start logs in with the new one.
 */
public class ZoneEditPwdActivity extends BaseActivity2 implements View.OnClickListener {
	/**
	 * Minimum raw length of the new password; it is checked untrimmed, so "  abcd" counts as 6 and
	 * passes.
	 */
	static final int MIN_LENGTH = 6;

	final Handler handler = new PwdHandler(this);
	final ResultDisplay result = new ResultDisplay(this);
	EditText oldPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;
	TextView messageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_edit_pwd);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, "修改密码", "保存"));
		oldPwdEdit = (EditText) findViewById(R.id.et_old_pwd);
		newPwdEdit = (EditText) findViewById(R.id.et_new_pwd);
		confirmPwdEdit = (EditText) findViewById(R.id.et_confirm_pwd);
		messageView = (TextView) findViewById(R.id.tv_pwd_message);
		// The old-password field gets no watcher, so editing it leaves the last message in place.
		TextWatcher watcher = ZoneScreens.changeWatcher(handler, 4884);
		newPwdEdit.addTextChangedListener(watcher);
		confirmPwdEdit.addTextChangedListener(watcher);
	}

	/** Clears the last message once the user types again. */
	void refreshView() {
		messageView.setText("");
	}

	/**
	 * True for null, "" or whitespace only, such as "   ".
	 */
	boolean isEmpty(String s) {
		return TextUtils.isEmpty(s) || s.trim().length() == 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.tv_bar_right:
				save();
				break;
		}
	}

	private void save() {
		String oldPwd = oldPwdEdit.getText().toString();
		String newPwd = newPwdEdit.getText().toString();
		// The checks run blank, then length, then match; "abc" confirmed as "xyz" shows only the
		// length message.
		if (isEmpty(newPwd)) {
			showMessage("请输入新密码");
		} else if (newPwd.length() < MIN_LENGTH) {
			showMessage("新密码不能少于" + MIN_LENGTH + "位");
		} else if (!newPwd.equals(confirmPwdEdit.getText().toString())) {
			showMessage("两次输入的新密码不一致");
		} else {
			showResult(true, 163, "保存中...");
			RequestParams params = new RequestParams();
			params.put("bid", PrivetixApplication.userInfo.bid);
			// A blank old password is sent as an empty string instead of a digest; getBytes uses
			// the platform default charset.
			params.put("oldPassword", isEmpty(oldPwd) ? "" : DigestUtil.hash(oldPwd.getBytes()));
			params.put("newPassword", DigestUtil.hash(newPwd.getBytes()));
			// The handler is given the plain new password, not its digest.
			PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=editPassword",
					params, new PwdSaveHandler(this, newPwd));
		}
	}

	/** The saved login password (a digest) of the user bid becomes digest. */
	static void savePassword(Context context, String bid, String digest) {
		// All three must hold: someone is signed in, it is the user the request was for, and an
		// account is saved. Otherwise the preferences stay untouched.
		if (PrivetixApplication.userInfo != null && PrivetixApplication.userInfo.bid.equals(bid)
				&& !TextUtils.isEmpty(LoginManager.getSavedAccount(context))) {
			// commit writes synchronously to the preferences file named after the package.
			context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString("login_password", digest).commit();
		}
	}

	void showMessage(String message) {
		messageView.setText(message);
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}
}
