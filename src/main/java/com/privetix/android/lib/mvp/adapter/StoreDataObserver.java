/*
 * Forwards change and invalidation events from the merchandise list to its StoreAdapter, which
 * redraws through notifyDataSetChanged in both cases.
 */
package com.privetix.android.lib.mvp.adapter;

import android.database.DataSetObserver;

class StoreDataObserver extends DataSetObserver {
    final StoreAdapter adapter;

    StoreDataObserver(StoreAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        adapter.notifyDataSetChanged();
    }
}
