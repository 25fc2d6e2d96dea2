/*
 * Shows the phone number an account is bound to, passed in the BINDED_STR extra, under an action
 * bar with a back button. Tapping the change button opens ZoneAlterBindPhone with bind_type 0 and
 * closes this screen.
 */
package com.privetix.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;

public class ZoneShowBindPhoneActivity extends BaseActivity2 implements View.OnClickListener {
	private String bindedStr;
	private String title_string = "绑定手机";
	private TextView textView;
	private String mTitleBtnTxt = "设置";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_show_bind_phone);
		Intent intent = getIntent();
		bindedStr = intent.getStringExtra("BINDED_STR");
		initActionBar();
		findViews();
	}

	private void findViews() {
		findViewById(R.id.img_change_phone).setOnClickListener(this);
		textView = (TextView) findViewById(R.id.tv_binded_phone);
		// A null or empty extra leaves the layout's own text in place.
		if (! TextUtils.isEmpty(bindedStr)) {
			textView.setText(bindedStr);
		}
	}

	/**
	 * Shows or hides the back button and the right text button; hidden buttons use GONE, so they
	 * take no space.
	 */
	private void visibilityButtons(View view, boolean visibilityLeft, boolean visibilityRight) {
		int left = visibilityLeft ? View.VISIBLE : View.GONE;
		int right = visibilityRight ? View.VISIBLE : View.GONE;
		view.findViewById(R.id.rel_back).setVisibility(left);
		view.findViewById(R.id.tv_bar_right).setVisibility(right);
	}

	private void initActionBar() {
		LayoutInflater mInflater = LayoutInflater.from(this);
		View actionbar_layout = mInflater.inflate(R.layout.actionbar_zone_mine, null);
		actionbar_layout.findViewById(R.id.tv_bar_right).setOnClickListener(this);
		actionbar_layout.findViewById(R.id.rel_back).setOnClickListener(this);
		((TextView) actionbar_layout.findViewById(R.id.tv_title)).setText(title_string);
		((TextView) actionbar_layout.findViewById(R.id.tv_bar_right)).setText(mTitleBtnTxt);
		// The right button gets text and a click handler but stays hidden, and onClick has no case
		// for its id.
		visibilityButtons(actionbar_layout, true, false);
		setActionBarCustomViewSkinned(actionbar_layout);
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.img_change_phone:
				intent = new Intent(this, ZoneAlterBindPhone.class);
				intent.putExtra("bind_type", 0);
				startActivity(intent);
				// Because this activity finishes right after starting ZoneAlterBindPhone, going
				// back from that screen does not return here.
				finish();
		}
	}
}
