/*
 * On each change of the header height, switches the pull-to-refresh view between PULL_FROM_START
 * and DISABLED. Only the activity's scroll view decides this, through isHeaderExpanded; the height
 * passed in is not read.
 */
package com.privetix.android.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshHeaderScrollView;
import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

/** Pulling to refresh is offered only while the characters header is fully open. */
class HeaderHeightListener implements HeaderScrollView.OnHeaderHeightChangedListener {
    final DynamicMyCharactersActivity activity;
    final PullToRefreshHeaderScrollView pullScrollView;

    HeaderHeightListener(DynamicMyCharactersActivity activity, PullToRefreshHeaderScrollView pullScrollView) {
        this.activity = activity;
        this.pullScrollView = pullScrollView;
    }

    @Override
    public void onHeaderHeightChanged(int height) {
        // While the header is not fully expanded the mode is DISABLED, so a drag cannot start a
        // refresh.
        pullScrollView.setMode(activity.scrollView.isHeaderExpanded() ? PullToRefreshBase.Mode.PULL_FROM_START
                : PullToRefreshBase.Mode.DISABLED);
    }
}
