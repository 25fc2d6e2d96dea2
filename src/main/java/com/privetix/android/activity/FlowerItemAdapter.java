/*
 * List adapter whose rows ignore their string item. convert only sets 10 dp of padding, converted
 * with dip2px, on the left, top and right of the row container, and none at the bottom.
 */
package com.privetix.android.activity;

import android.content.Context;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.tools.ViewHolder;
import com.privetix.android.tools.DensityUtils;

import java.util.List;

class FlowerItemAdapter extends BaseListAdapter<String> {

    final ZoneFlowerActivity activity;

    FlowerItemAdapter(ZoneFlowerActivity activity,
            Context c,
            List<String> list,
            int resId) {

        super(c, list, resId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, String bean) {
        holder.getView(R.id.ll_item_flower)
                .setPadding(DensityUtils.dip2px(context, 10), DensityUtils.dip2px(context, 10),
                        DensityUtils.dip2px(context, 10), 0);
    }
}
