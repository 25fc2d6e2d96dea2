/*
 * On a pull-to-refresh gesture, calls setRefreshing(true) on ZoneFlowerActivity; the pulled view
 * passed in plays no part.
 */
package com.privetix.android.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FlowerRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final ZoneFlowerActivity activity;

    FlowerRefreshListener(ZoneFlowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        activity.setRefreshing(true);
    }
}
