/*
 * Passes the portal row's list to the PortalListCallback; the base handler is given the element
 * class.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicComprehensivePortal;

import java.util.List;

/** The main feed's portal row. */
final class ComprehensiveDoorsHandler extends DataListHandler<DynamicComprehensivePortal, PrivetixApi.PortalListCallback> {

    ComprehensiveDoorsHandler(PrivetixApi.PortalListCallback callback) {
        // DynamicComprehensivePortal.class tells DataListHandler what type each list entry is.
        super(callback, DynamicComprehensivePortal.class);
    }

    @Override
    void onList(List<DynamicComprehensivePortal> list) {
        callback.onPortals(list);
    }
}
