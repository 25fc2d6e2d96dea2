package com.privetix.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.entity.ZonePaiListBean;

class ZoneMyPaiItemClickListener implements AdapterView.OnItemClickListener {
    final ZoneMyPaiListActivity activity;

    ZoneMyPaiItemClickListener(ZoneMyPaiListActivity zoneMyPaiListActivity) {
        this.activity = zoneMyPaiListActivity;
    }

    // Positions are shifted by one for the list header. The video opens by its id.
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.activity.beanList.get(i - 1) != null) {
            this.activity.startActivity(new Intent(this.activity, VideoDetailTextureViewActivity.class).putExtra("from_h5", true)
                    .putExtra("video_id", ((ZonePaiListBean) this.activity.beanList.get(i - 1)).getId()));
        }
    }
}
