/*
 * Hands the next page of idol-tab items to onIdols, after DataListHandler has parsed the reply's
 * data array into DynamicIdol objects.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicIdol;

import java.util.List;

/** Older items of the idols tab (next page). */
final class IdolLoadMoreHandler extends DataListHandler<DynamicIdol, PrivetixApi.IdolListCallback> {

    IdolLoadMoreHandler(PrivetixApi.IdolListCallback callback) {
        super(callback, DynamicIdol.class);
    }

    @Override
    void onList(List<DynamicIdol> list) {
        callback.onIdols(list);
    }
}
