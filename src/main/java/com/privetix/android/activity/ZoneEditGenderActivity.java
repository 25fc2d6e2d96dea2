/*
 * Edits the user's gender. A check mark shows the current value, taken from the gender extra.
 * Tapping male or female moves the mark at once and posts the new value with the user's bid;
 * EditGenderResponseHandler handles the reply. ResultDisplay shows the submitting state while the
 * post runs.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.http.PrivetixHttp;

/**
 * 修改性别: gender 1 male, 2 female (extra "gender" is the current one); a tap saves it and the
 * screen closes after a success.
 */
public class ZoneEditGenderActivity extends BaseActivity2 implements View.OnClickListener {
	final Handler handler = new EditGenderHandler(this);
	final ResultDisplay result = new ResultDisplay(this);
	int gender;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zone_edit_gender);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, "修改性别", null));
		findViewById(R.id.rel_gender_male).setOnClickListener(this);
		findViewById(R.id.rel_gender_female).setOnClickListener(this);
		// A missing extra gives 0, and 0 checks neither row.
		gender = getIntent().getIntExtra("gender", 0);
		showGender();
	}

	private void showGender() {
		// INVISIBLE rather than GONE keeps both rows the same size whichever one is checked.
		findViewById(R.id.iv_gender_male).setVisibility(gender == 1 ? View.VISIBLE : View.INVISIBLE);
		findViewById(R.id.iv_gender_female).setVisibility(gender == 2 ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rel_back:
				finish();
				break;
			case R.id.rel_gender_male:
				submitGender(1);
				break;
			case R.id.rel_gender_female:
				submitGender(2);
				break;
		}
	}

	private void submitGender(int newGender) {
		// The mark moves at once, before the server has answered.
		gender = newGender;
		showGender();
		showResult(true, 163, "提交中...");
		RequestParams params = new RequestParams();
		params.put("bid", PrivetixApplication.userInfo.bid);
		// Sent as the text "1" or "2".
		params.put("gender", String.valueOf(gender));
		PrivetixHttp.postWithParams(this, "http://m.videoapp.example/mobile/apps/apps.php?module=user&func=editGender",
				params, new EditGenderResponseHandler(this));
	}

	void showResult(boolean visible, int type, String text) {
		result.show(visible, type, text);
	}
}
