/*
 * Opens the video for a tapped row of ZoneMyPaiListActivity's list by passing the bean's id, as a
 * string, to the application class's openVideo.
 */
package com.privetix.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZonePaiListBean;

class ZoneMyPaiItemClickListener implements AdapterView.OnItemClickListener {
    final ZoneMyPaiListActivity activity;

    ZoneMyPaiItemClickListener(ZoneMyPaiListActivity zoneMyPaiListActivity) {
        this.activity = zoneMyPaiListActivity;
    }

    // Positions are shifted by one for the list header.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // For example, the first data row arrives as position 1 and reads beanList index 0; a null
        // entry opens nothing.
        if (this.activity.beanList.get(i - 1) != null) {
            PrivetixApplication.openVideo(this.activity, "" + this.activity.beanList.get(i - 1).getId());
        }
    }
}
