package com.privetix.android.fragment;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pulling the empty page reloads the list from its first page, as pulling the list does. */
class ScrollViewRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final ZoneIdolAndFanFragment fragment;

    ScrollViewRefreshListener(ZoneIdolAndFanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadingMore = true;
        fragment.setRefreshing(true);
    }
}
