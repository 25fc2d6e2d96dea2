/*
 * Stand-in for the pull-to-refresh wrapper of HeaderScrollView in the app's copy of the
 * pull-to-refresh library (not part of the served library): pulling starts a refresh once the
 * header shows at its full height.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.headerScrollView.HeaderScrollView;

public class PullToRefreshHeaderScrollView extends PullToRefreshBase<HeaderScrollView> {

    public PullToRefreshHeaderScrollView(Context context) {
        super(context);
    }

    public PullToRefreshHeaderScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected HeaderScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new HeaderScrollView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return mRefreshableView.isHeaderExpanded();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return false;
    }
}
