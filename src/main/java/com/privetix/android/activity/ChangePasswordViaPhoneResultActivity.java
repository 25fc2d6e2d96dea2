package com.privetix.android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
		View bar = LayoutInflater.from(this).inflate(R.layout.actionbar_zone_mine, null);
		bar.findViewById(R.id.tv_bar_left).setVisibility(View.GONE);
		bar.findViewById(R.id.tv_bar_right).setVisibility(View.GONE);
		bar.findViewById(R.id.rel_back).setVisibility(View.GONE);
		((TextView) bar.findViewById(R.id.tv_title)).setText("修改密码");
		setActionBarCustomViewSkinned(bar);
		findViewById(R.id.btn_change_pwd_login).setOnClickListener(new ChangePasswordResultLoginListener(this));
	}
}
