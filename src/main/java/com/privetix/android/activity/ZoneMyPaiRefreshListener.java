/*
 * Restarts the list when the user pulls to refresh. It resets the paging and list flags, then
 * requests page 1 and the favourites again.
 */
package com.privetix.android.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ZoneMyPaiRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ZoneMyPaiListActivity activity;

    ZoneMyPaiRefreshListener(ZoneMyPaiListActivity zoneMyPaiListActivity) {
        this.activity = zoneMyPaiListActivity;
    }

    // Resets the list state and loads the first page again.
    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        this.activity.isRefreshing = true;
        this.activity.setPullRefreshing(true);
        this.activity.myPaiList.clear();
        this.activity.resetList = true;
        this.activity.page = 1;
        // Notifying after the clear empties the visible list at once, before new data arrives.
        this.activity.myPaiAdapter.notifyDataSetChanged();
        this.activity.needShowLoading = true;
        this.activity.isLastPage = false;
        this.activity.requestMyPai(1, 101126151);
        this.activity.requestFavorites("");
    }
}
