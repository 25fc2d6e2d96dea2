/*
 * Starts a profile reload on pull-to-refresh. isRefreshing is set before requestMyInfo so that
 * MyInfoResponseHandler, on success or failure, calls onRefreshComplete and clears the flag again.
 */
package com.privetix.android.activity;

import android.widget.ScrollView;

import com.privetix.android.tools.Logger2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MyInfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
	final ZoneEditMyInfoActivity myInfoActivity;
	MyInfoRefreshListener(ZoneEditMyInfoActivity leEditMyInfoActivity) {
		
		myInfoActivity = leEditMyInfoActivity;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
		Logger2.log(
				"ZoneEditMyInfoActivity",
				"findViewsById(...).new OnRefreshListener() {...}.onRefresh()");
		myInfoActivity.isRefreshing = true;
		myInfoActivity.requestMyInfo();
	}
}
