/*
 * Binds each ZoneIdolAndFanBean to a row of the idol or fan list owned by ZoneIdolAndFanFragment,
 * reading that fragment's total count, type, image loader and formatting helpers. Each bind sets
 * the header count, the VIP and user-type badges, the nickname, the counts, the description, the
 * avatar and the fan-button images. It then attaches new click listeners for the row and the fan
 * button, each holding this adapter and the bean.
 */
package com.privetix.android.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIdolAndFanBean;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

class IdolAndFanAdapter extends BaseListAdapter<ZoneIdolAndFanBean> {
    final ZoneIdolAndFanFragment fragment;

    IdolAndFanAdapter(ZoneIdolAndFanFragment fragment, Context context, List<ZoneIdolAndFanBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, ZoneIdolAndFanBean bean) {
        // The total count is written into every row but made visible only on the row whose bean is
        // flagged as the first position, so it acts as a list header; passing false to formatCount
        // keeps the raw number.
        holder.setText(R.id.tv_total_count, "" + fragment.formatCount(fragment.totalCount, false));
        if (bean.isFirstPosition()) {
            holder.getView(R.id.tv_total_count).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tv_total_count).setVisibility(View.GONE);
        }
        ImageView userVip = (ImageView) holder.getView(R.id.img_userRank);
        fragment.setVipIcon(bean.getVipLevel(), userVip);
        ImageView img_userHot = (ImageView) holder.getView(R.id.img_userHot);
        TextView tv_nick = (TextView) holder.getView(R.id.tv_nick);
        fragment.setUserTypeStyle(bean.getUserType(), tv_nick, img_userHot);
        tv_nick.setText(bean.getNickname());
        holder.setText(R.id.tv_fan, "" + fragment.formatCount(bean.getFansCount(), true));
        holder.setText(R.id.tv_work, "" + fragment.formatCount(bean.getWorkCount(), true));
        // The description falls back to the bean's title when it is empty, and to a fixed
        // placeholder text when the title is empty too.
        String des = bean.getDes();
        if (isEmpty(des)) {
            if (isEmpty(bean.getTitle())) {
                des = "该用户暂无简介";
            } else {
                des = "" + bean.getTitle();
            }
        }
        holder.setText(R.id.tv_des, des);
        holder.setImageUrl(R.id.img_my_icon, bean.getUserPic(), fragment.imageLoader);
        // The subscribed look (gray button, top heart) appears only when the bean is an idol and a
        // user is logged in, so logged-out viewers always see the pink subscribe look.
        if (fragment.type == 101193272) {// 粉丝
            if (bean.isIdol() && PrivetixApplication.userInfo != null) {
                holder.setImageResource(R.id.iv_to_fan, R.drawable.zone_relation_fan_gray);
                holder.setImageResource(R.id.iv_faned, R.drawable.zone_faned_top_heart);
            } else {
                holder.setImageResource(R.id.iv_to_fan, R.drawable.zone_relation_fan_pink);
                holder.setImageResource(R.id.iv_faned, R.drawable.zone_relation_heart_white);
            }
        } else {// 偶像
            if (bean.isIdol() && PrivetixApplication.userInfo != null) {
                holder.setImageResource(R.id.iv_to_fan, R.drawable.zone_relation_fan_gray);
                holder.setImageResource(R.id.iv_faned, R.drawable.zone_faned_top_heart);
            } else {
                holder.setImageResource(R.id.iv_to_fan, R.drawable.zone_relation_fan_pink);
                holder.setImageResource(R.id.iv_faned, R.drawable.zone_relation_heart_white);
            }
        }
        // Listeners are rebuilt on every bind because recycled row views must point at the bean
        // bound now, not the one they showed before.
        holder.getView(R.id.rl_idol_fan_item).setOnClickListener(new IdolFanItemClickListener(this, bean));
        holder.getView(R.id.iv_to_fan).setOnClickListener(new FanClickListener(this, bean));
    }

}
