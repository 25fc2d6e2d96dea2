/*
 * Loads the next store page when the grid's scroll state changes while its end is visible.
 * onScroll caches the grid's positions on the fragment. onScrollStateChanged compares them and
 * calls loadNextPage only when hasMore is set and no load is running.
 */
package com.privetix.zhw.presentation.fragment;

import android.widget.AbsListView;

class StoreScrollListener implements AbsListView.OnScrollListener {
    final StoreGridFragment fragment;

    StoreScrollListener(StoreGridFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 滚动到底部时加载下一页
        if(fragment.firstVisibleItem + fragment.visibleItemCount >= fragment.totalItemCount && fragment.hasMore && !fragment.loading)
            fragment.loadNextPage();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        fragment.firstVisibleItem = firstVisibleItem;
        fragment.visibleItemCount = visibleItemCount;
        fragment.totalItemCount = totalItemCount;
    }
}
