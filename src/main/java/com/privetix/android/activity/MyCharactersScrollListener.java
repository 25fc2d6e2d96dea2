/*
 * Scroll listener for DynamicMyCharactersActivity that lets the header scroll only while the
 * character fragment is at its top. It switches pull-to-refresh to pull-from-start once the header
 * reports itself expanded. Scroll-state changes are ignored.
 */
package com.privetix.android.activity;

import android.widget.AbsListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderScrollView;
import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

class MyCharactersScrollListener implements android.widget.AbsListView.OnScrollListener {

    final DynamicMyCharactersActivity activity;
    final HeaderScrollView headerView;
    final PullToRefreshHeaderScrollView pullToRefresh;

    MyCharactersScrollListener(DynamicMyCharactersActivity dynamicmycharactersactivity, HeaderScrollView headerscrollview, PullToRefreshHeaderScrollView pulltorefreshheaderscrollview) {
        activity = dynamicmycharactersactivity;
        headerView = headerscrollview;
        pullToRefresh = pulltorefreshheaderscrollview;
    }

    @Override
    public void onScrollStateChanged(AbsListView abslistview, int i) {
    }

    /**
     * Runs on every scroll callback. The three index arguments are not read; the decision rests
     * only on isAtTop and isHeaderExpanded.
     */
    @Override
    public void onScroll(AbsListView abslistview, int i, int j, int k) {
        // The header may scroll only while the fragment is at its top. Pull-from-start is set only
        // when isHeaderExpanded() also holds.
        if (activity.characterFragment.isAtTop()) {
            headerView.setCanScrollHeader(true);
            if (headerView.isHeaderExpanded())
                pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            // The pull mode is left as it is here; it is not reset when the list leaves its top.
            headerView.setCanScrollHeader(false);
        }
    }
}
