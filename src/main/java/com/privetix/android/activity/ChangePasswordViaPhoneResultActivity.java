package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;

/**
 * Shown after the password was changed through the phone: the login button opens a fresh login
 * screen.
 */
public class ChangePasswordViaPhoneResultActivity extends BaseActivity2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pwd_result);
		View bar = ZoneScreens.actionBar(this, null, "修改密码", null);
		bar.findViewById(R.id.rel_back).setVisibility(View.GONE);
		setActionBarCustomViewSkinned(bar);
		findViewById(R.id.btn_change_pwd_login).setOnClickListener(new ChangePasswordResultLoginListener(this));
	}
}
