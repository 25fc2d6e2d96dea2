package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class FlowerRefreshListener implements PullToRefreshBase.OnRefreshListener<com.andexert.expandablelayout.library.f> {

    final ZoneFlowerActivity activity;

    FlowerRefreshListener(ZoneFlowerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<com.andexert.expandablelayout.library.f> pullToRefreshBase) {
        // FlowerDataHandler makes the same call with false once a pull-refresh reply or failure
        // arrives.
        ZoneFlowerActivity.access$5300(activity, true);
    }
}
