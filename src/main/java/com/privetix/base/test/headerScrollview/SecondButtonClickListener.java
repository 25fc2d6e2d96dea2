package com.privetix.base.test.headerScrollview;

/**
 * 测试按钮: 点击时提示按钮文字, 与第一个按钮相同
 */
class SecondButtonClickListener extends FirstButtonClickListener {

	SecondButtonClickListener(Tab1Fragment tab1Fragment) {
		super(tab1Fragment);
	}
}
