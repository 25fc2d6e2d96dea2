/*
 * Forwards the main feed's newest items to onComprehensives, after DataListHandler has turned the
 * reply's data array into DynamicComprehensive objects and handed them to onList.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicComprehensive;

import java.util.List;

/** Newest items of the main feed. */
final class ComprehensiveRefreshHandler extends DataListHandler<DynamicComprehensive, PrivetixApi.ComprehensiveListCallback> {

    ComprehensiveRefreshHandler(PrivetixApi.ComprehensiveListCallback callback) {
        super(callback, DynamicComprehensive.class);
    }

    @Override
    void onList(List<DynamicComprehensive> list) {
        callback.onComprehensives(list);
    }
}
