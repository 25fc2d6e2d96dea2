/*
 * Page-change callback bound to ZoneRelationShipActivity. Its only override passes the selected
 * index straight to the base PageChangeCallback behaviour.
 */
package com.privetix.android.activity;

import com.privetix.android.adapter.FragmentPageAdapter;

class RelationPageListener extends FragmentPageAdapter.PageChangeCallback {

    final ZoneRelationShipActivity activity;

    RelationPageListener(ZoneRelationShipActivity zonerelationshipactivity) {
        super();
        activity = zonerelationshipactivity;
    }

    @Override
    public void onPageSelected2(int i) {
        super.onPageSelected2(i);
    }
}
