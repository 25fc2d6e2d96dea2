/*
 * Pull-to-refresh on the scroll view that holds the title list, doing the same reset as message
 * 0x1503 in ZoneMyPaiListHandler. titleList is emptied and titlePage set to 1, and resetTitles
 * makes the load handler make the first title current and reload its items when titles come back.
 */
package com.privetix.android.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ZoneMyPaiListScrollViewRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView>
{
    private final ZoneMyPaiListActivity activity;

    ZoneMyPaiListScrollViewRefreshListener(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pulltorefreshbase)
    {
        activity.setLoading(true);
        activity.titleList.clear();
        activity.titlePage = 1;
        activity.titleAdapter.notifyDataSetChanged();
        activity.resetTitles = true;
        activity.titleListEnd = false;
        activity.showStatus(1, 101126151);
        ZoneMyPaiListActivity.requestBeans(activity, "");
    }
}
