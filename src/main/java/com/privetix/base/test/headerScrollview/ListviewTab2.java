package com.privetix.base.test.headerScrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 第二个选项卡的列表, 作为头部滚动视图的内置滚动视图
 */
public class ListviewTab2 extends ListView {

	public ListviewTab2(Context context) {
		super(context);
	}

	public ListviewTab2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
