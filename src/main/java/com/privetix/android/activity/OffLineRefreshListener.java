/*
 * Forwards each refresh request to the offline activity's refreshList.
 */
package com.privetix.android.activity;

import com.privetix.android.callback.RefreshCallback;

/**
 * 刷新列表回调接口
 * 
 * 
 */
class OffLineRefreshListener implements RefreshCallback {

	final OffLineDataActivity activity;

	OffLineRefreshListener(OffLineDataActivity offlinedataactivity) {
		activity = offlinedataactivity;
	}

	@Override
	public void onRefresh() { // 刷新列表界面
		activity.refreshList();
	}
}
