/*
 * Radio-group listener that switches ZoneRelationShipActivity's page. The checked button id is
 * read from the group itself rather than taken from the callback's id argument.
 */
package com.privetix.android.activity;

import android.widget.RadioGroup;

class RelationGroupCheckListener implements android.widget.RadioGroup.OnCheckedChangeListener {

    final ZoneRelationShipActivity activity;

    RelationGroupCheckListener(ZoneRelationShipActivity zonerelationshipactivity) {
        activity = zonerelationshipactivity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int i) {
        activity.changePage(radiogroup.getCheckedRadioButtonId());
    }
}
