package com.privetix.base.test.headerScrollview;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * 测试按钮: 点击时提示按钮文字
 */
class FirstButtonClickListener implements View.OnClickListener {
	final Tab1Fragment tab1Fragment;

	FirstButtonClickListener(Tab1Fragment tab1Fragment) {
		this.tab1Fragment = tab1Fragment;
	}

	@Override
	public void onClick(View v) {
		Toast.makeText(tab1Fragment.getActivity(), ((Button) v).getText(), Toast.LENGTH_SHORT).show();
	}
}
