/*
 * Starts a new income request when the scroll view is pulled down. It sets isRefreshing first so
 * that ZoneIncomeResponseHandler ends the pull animation when the reply or the failure arrives.
 */
package com.privetix.android.activity;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ZoneIncomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final ZoneIncomeActivity activity;

    ZoneIncomeRefreshListener(ZoneIncomeActivity zoneIncomeActivity) {
        this.activity = zoneIncomeActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        this.activity.isRefreshing = true;
        this.activity.requestIncomeData();
    }
}
