/*
 * Pull-to-refresh listener for the history grid. Both handlers are empty, so pulling down or up
 * loads nothing and changes no state here.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.origamilabs.library.views.StaggeredGridView;

class PlayHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener2<StaggeredGridView> {

	final PlayHistoryActivity activity;

	PlayHistoryRefreshListener(PlayHistoryActivity playhistoryactivity) {
		activity = playhistoryactivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StaggeredGridView> paramPullToRefreshBase) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StaggeredGridView> paramPullToRefreshBase) {
		
	}
}
