/*
 * Gives onPortals the portals from the reply's data array, parsed by DataListHandler into
 * DynamicComprehensivePortal items; a reply without that array reaches onError instead.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicComprehensivePortal;

import java.util.List;

/** The portals the server matched to the installed packages sent. */
final class SendPackagesHandler extends DataListHandler<DynamicComprehensivePortal, PrivetixApi.PortalListCallback> {

    SendPackagesHandler(PrivetixApi.PortalListCallback callback) {
        super(callback, DynamicComprehensivePortal.class);
    }

    @Override
    void onList(List<DynamicComprehensivePortal> list) {
        callback.onPortals(list);
    }
}
