/*
 * Binds each row of the fragment's game list. The icon goes through the fragment's bindGameIcon,
 * and the reorder button is wired back to the fragment. The button is tagged with the row
 * position, which DynamicCharacterFragment.onClick reads to reorder dataList. Every visibility is
 * set on both branches because rows are reused between games.
 */
package com.privetix.android.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

class GameAdapter extends BaseListAdapter<DynamicGeneGame> {

    final DynamicCharacterFragment fragment;

    GameAdapter(DynamicCharacterFragment fragment, Context context, List<DynamicGeneGame> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
        this.fragment = fragment;
    }

    @Override
    public void bindView(ViewHolder holder, DynamicGeneGame item, int position) {
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_game_icon);
        TextView tvPartInfo = (TextView) holder.getView(R.id.tv_pc_name);
        fragment.bindGameIcon(ivIcon, tvPartInfo, item);

        holder.setText(R.id.tv_game_name, StringUtils2.ellipsize(item.getGame(), 10.0));

        ImageView ibtn = (ImageView) holder.getView(R.id.ibtn_up_down);
        // This tag is the only way the fragment's onClick learns which row's button was pressed.
        ibtn.setTag(position);
        // A stuck game shows the top label and the down button, while other games show the up
        // button, so one button toggles the stick state.
        if (item.getIsSticked()) {
            holder.getView(R.id.tv_top).setVisibility(View.VISIBLE);
            ibtn.setImageResource(R.drawable.dynamic_my_charactor_down_btn_nor);
        } else {
            holder.getView(R.id.tv_top).setVisibility(View.GONE);
            ibtn.setImageResource(R.drawable.dynamic_my_charactor_up_btn_nor);
        }
        ibtn.setOnClickListener(fragment);
        holder.setText(R.id.tv_game_des_type, item.getGameTypeName());
        holder.setText(R.id.tv_game_des_count, StringUtils2.formatCount(item.getPlayCount(), 10000.0d, 1) + "人在玩");
        ImageView ivNew = (ImageView) holder.getView(R.id.iv_game_new);

        if (item.getIsViewed()) {
            ivNew.setVisibility(View.GONE);
        } else {
            ivNew.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so nothing extra is drawn when the adapter shows its empty state.
     */
    @Override
    public void bindEmptyView(ViewHolder holder, DynamicGeneGame supHolder) {
    }
}
