/*
 * Wraps a StaggeredGridView in the pull-to-refresh library's adapter-view base, which handles the
 * pull gestures and their indicators.
 */
package com.privetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.origamilabs.library.views.StaggeredGridView;

/**
 * A StaggeredGridView that is pulled down to refresh and up to load more.
 */
public class PullToRefreshStaggeredGridView extends PullToRefreshAdapterViewBase<StaggeredGridView> {

	public PullToRefreshStaggeredGridView(Context context) {
		super(context);
	}

	public PullToRefreshStaggeredGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final Orientation getPullToRefreshScrollDirection() {
		// Vertical, so pulls are measured along the grid's scroll direction.
		return Orientation.VERTICAL;
	}

	@Override
	protected StaggeredGridView createRefreshableView(Context context, AttributeSet attrs) {
		// The base class calls this to build the wrapped grid, passing on the XML attributes.
		return new StaggeredGridView(context, attrs);
	}
}
