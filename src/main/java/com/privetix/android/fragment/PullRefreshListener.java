/*
 * Passes a pull-to-refresh gesture on the list view to the fragment's setRefreshing(true), which
 * resets paging, clears the list and reloads page one.
 */
package com.privetix.android.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ZoneIdolAndFanFragment fragment;

    PullRefreshListener(ZoneIdolAndFanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.setRefreshing(true);
    }
}
