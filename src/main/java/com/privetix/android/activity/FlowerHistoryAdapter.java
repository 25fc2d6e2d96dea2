/*
 * Fills each history row with one styled text built from a ZoneFlowerHisBean, plus a plain time
 * text. The amount part is grey and the status part takes a color chosen from the bean's status.
 * The whole text is drawn at 14 dp converted to pixels.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.privetix.android.R;
import com.privetix.android.adapter.BaseListAdapter;
import com.privetix.android.entity.ZoneFlowerHisBean;
import com.privetix.android.tools.DensityUtils;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.ViewHolder;

import java.util.List;

class FlowerHistoryAdapter extends BaseListAdapter<ZoneFlowerHisBean> {

    final ZoneFlowerActivity activity;
    FlowerHistoryAdapter(ZoneFlowerActivity activity,
            Context c,
            List<ZoneFlowerHisBean> list,
            int resId) {

        super(c, list, resId);
        this.activity = activity;
    }
    @Override
    public void convert(ViewHolder holder, ZoneFlowerHisBean bean) {

        String randomNum = "+" + bean.getNum() + "爱拍币";
        // Status 0, and any status other than -1, keeps the default color; only -1 switches to
        // red.
        String statusColor = "#fec200";
        if (bean.getStatus() == 0) {
            statusColor = "#fec200";
        }
        else if (bean.getStatus() == -1) {
            statusColor = "#ff0000";
        }
        String randomtext = randomNum + bean.getStatusInfo();
        Spannable spannable = new SpannableString(randomtext);
        // AbsoluteSizeSpan's single-argument constructor takes pixels, hence the dip2px
        // conversion.
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtils
                .dip2px(activity, 14));
        spannable.setSpan(sizeSpan, 0, randomtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(SpUtils.parseColor("#999999"));
        // The spans split at randomNum.length(). With a getNum() of 5, randomNum is "+5" plus
        // three more characters, for a length of 5. Characters 0 to 5 are then grey, and the
        // status text from 5 to the end is colored.
        spannable.setSpan(colorSpan, 0, randomNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan statusColorSpan = new ForegroundColorSpan(SpUtils.parseColor(statusColor));
        spannable.setSpan(statusColorSpan, randomNum.length(), randomtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_history_record, spannable);
        holder.setText(R.id.tv_exchange_time, bean.getTime());
    }
}
