/*
 * Pull-to-refresh on the item ListView: sets refreshing, empties beanList, resets page and total,
 * and requests page 1 of items for currentTitleId. beanListEnd is cleared so the scroll listener
 * may load further pages again.
 */
package com.privetix.android.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ZoneMyPaiListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    private final ZoneMyPaiListActivity activity;
    
    ZoneMyPaiListRefreshListener(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        activity.refreshing = true;
        activity.setLoading(true);
        activity.beanList.clear();
        // Zeroed here; the load handler stores a new total when the page-1 reply arrives.
        activity.total = 0;
        activity.page = 1;
        activity.beanAdapter.notifyDataSetChanged();
        activity.beanListEnd = false;
        activity.showStatus(2, 101126151);
        ZoneMyPaiListActivity.requestBeans(activity, activity.currentTitleId);
    }
}
