package com.privetix.android.fragment;

import android.widget.AbsListView;

/**
 * Scroll events of a list fragment's list, handed on to whoever hosts the fragment.
 */
public interface UserScrollListener {

    void onScrollListener(AbsListView view, int scrollState);

    void onScrollListener(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
