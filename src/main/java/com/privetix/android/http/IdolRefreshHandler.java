/*
 * Gives the newest idol-tab items to onIdols after DataListHandler parses the reply's data array;
 * IdolLoadMoreHandler makes the same onIdols call.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicIdol;

import java.util.List;

/** Newest items of the idols tab. */
final class IdolRefreshHandler extends DataListHandler<DynamicIdol, PrivetixApi.IdolListCallback> {

    IdolRefreshHandler(PrivetixApi.IdolListCallback callback) {
        super(callback, DynamicIdol.class);
    }

    @Override
    void onList(List<DynamicIdol> list) {
        callback.onIdols(list);
    }
}
