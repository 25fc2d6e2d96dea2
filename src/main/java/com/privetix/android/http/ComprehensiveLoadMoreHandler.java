/*
 * Passes a next-page list of main-feed items to the ComprehensiveListCallback; the base handler is
 * given the element class.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicComprehensive;

import java.util.List;

/** Older items of the main feed (next page). */
final class ComprehensiveLoadMoreHandler extends DataListHandler<DynamicComprehensive, PrivetixApi.ComprehensiveListCallback> {

    ComprehensiveLoadMoreHandler(PrivetixApi.ComprehensiveListCallback callback) {
        super(callback, DynamicComprehensive.class);
    }

    @Override
    void onList(List<DynamicComprehensive> list) {
        // The list goes to the callback as received, for the caller to add after what it already
        // shows.
        callback.onComprehensives(list);
    }
}
