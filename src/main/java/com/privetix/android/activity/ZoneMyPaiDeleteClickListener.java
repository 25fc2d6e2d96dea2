/*
 * Opens a confirmation dialog for removing one ZonePaiListBean, using the adapter's activity as
 * context. The dialog's buttons go to ZoneMyPaiDeleteDialogCallback, which holds this listener and
 * so reaches the bean.
 */
package com.privetix.android.activity;

import android.view.View;

import com.privetix.android.entity.ZonePaiListBean;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.tools.DensityUtils;

class ZoneMyPaiDeleteClickListener implements View.OnClickListener {
    final ZoneMyPaiListAdapter adapter;
    final ZonePaiListBean bean;

    ZoneMyPaiDeleteClickListener(ZoneMyPaiListAdapter zoneMyPaiListAdapter, ZonePaiListBean zonePaiListBean) {
        this.adapter = zoneMyPaiListAdapter;
        this.bean = zonePaiListBean;
    }

    // Asks for confirmation before the video is removed.
    @Override
    public void onClick(View view) {
        ActionDialog actionDialog = new ActionDialog(this.adapter.activity);
        // The four trailing values are dip amounts converted to pixels for the current screen
        // density, so the spacing looks the same on different screens.
        actionDialog.setContent(null, "是否从收藏中删除该视频？", "", "", 0,
                DensityUtils.dip2px(this.adapter.activity, 30.0f),
                DensityUtils.dip2px(this.adapter.activity, 20.0f),
                DensityUtils.dip2px(this.adapter.activity, 15.0f),
                DensityUtils.dip2px(this.adapter.activity, 15.0f));
        actionDialog.setActionListener(new ZoneMyPaiDeleteDialogCallback(this, actionDialog));
        actionDialog.show();
    }
}
