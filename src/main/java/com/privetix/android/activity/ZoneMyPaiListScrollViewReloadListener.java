/*
 * Pull-to-refresh on a scroll view that reloads the items of currentTitleId from page 1 while
 * keeping the title list. Unlike ZoneMyPaiListRefreshListener it sets scrollRefreshing, shows no
 * status and does not zero total, which the page-1 reply overwrites anyway.
 */
package com.privetix.android.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ZoneMyPaiListScrollViewReloadListener implements PullToRefreshBase.OnRefreshListener<ScrollView>
{
    private final ZoneMyPaiListActivity activity;
    
    ZoneMyPaiListScrollViewReloadListener(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pulltorefreshbase)
    {
        activity.scrollRefreshing = true;
        activity.setLoading(true);
        activity.beanList.clear();
        activity.page = 1;
        activity.beanAdapter.notifyDataSetChanged();
        activity.beanListEnd = false;
        ZoneMyPaiListActivity.requestBeans(activity, activity.currentTitleId);
    }
}
