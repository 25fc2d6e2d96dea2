/*
 * Pull-to-refresh for the recommend-install grid. Pulling down restarts paging from the beginning;
 * pulling up loads the next page. Each handler sets requestType before it starts loading.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.origamilabs.library.views.StaggeredGridView;

class RecommendInstallRefreshListener implements PullToRefreshBase.OnRefreshListener2<StaggeredGridView> {

	final RecommendInstallActivity activity;

	RecommendInstallRefreshListener(RecommendInstallActivity recommendinstallactivity) {
		activity = recommendinstallactivity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<StaggeredGridView> paramPullToRefreshBase) {
		activity.requestType = 1;
		// reset(true) returns the pager to its start before requestData fetches fresh data.
		activity.pageLoader.reset(true);
		activity.requestData(true);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<StaggeredGridView> paramPullToRefreshBase) {
		activity.requestType = 4;
		// Only the next page is requested; the data already loaded is not reset.
		activity.pageLoader.loadNext(true);
	}
}
