/*
 * Binds each ZonePaiListBean to a row of ZoneMyPaiListActivity's list: title, nickname, click
 * count, user-type icon and cover image, plus a badge shown only when getIsClass is true. The
 * activity supplies the icon rule and the image options. Each row's delete button starts the
 * confirmation flow for that row's bean.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.entity.ZonePaiListBean;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

class ZoneMyPaiListAdapter extends BaseListAdapter<ZonePaiListBean> {
    final ZoneMyPaiListActivity activity;

    ZoneMyPaiListAdapter(ZoneMyPaiListActivity zoneMyPaiListActivity, Context context, List<ZonePaiListBean> list, int itemLayout) {
        super(context, list, itemLayout);
        this.activity = zoneMyPaiListActivity;
    }

    @Override
    public void convert(ViewHolder viewHolder, ZonePaiListBean zonePaiListBean) {
        viewHolder.setText(R.id.tv_title, zonePaiListBean.getTitle());
        viewHolder.setText(R.id.tv_user_nick, zonePaiListBean.getNickname());
        viewHolder.setText(R.id.tv_click, zonePaiListBean.getClick());
        ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_user_type);
        this.activity.setUserTypeIcon(zonePaiListBean.getStatus(), zonePaiListBean.getType(), imageView);
        viewHolder.setImage(R.id.iv_video_pic, zonePaiListBean.getBig(), this.activity.imageOptions);
        if (zonePaiListBean.getIsClass()) {
            viewHolder.getView(R.id.iv_video_good).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getView(R.id.iv_video_good).setVisibility(View.GONE);
        }
        // A new listener is set on each bind, and setOnClickListener replaces the old one, so a
        // recycled row deletes the bean it now shows.
        viewHolder.getView(R.id.iv_btn_del).setOnClickListener(new ZoneMyPaiDeleteClickListener(this, zonePaiListBean));
    }
}
