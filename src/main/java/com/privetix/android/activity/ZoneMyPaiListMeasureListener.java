package com.privetix.android.activity;

import android.widget.LinearLayout;

import com.privetix.android.callback.ItemSizeCallback;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.DensityUtils;

class ZoneMyPaiListMeasureListener implements ItemSizeCallback
{
    private final ZoneMyPaiListActivity activity;
    
    ZoneMyPaiListMeasureListener(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }

    /**
     * i is the measured row height and non-positive values are ignored. Storing it lets the load
     * handler size the container later. For 7 titles with i = 100, five rows show: 500 plus
     * DensityUtils.dip2px(activity, 1.6F).
     */
    @Override
    public void onItemSize(int i, int j)
    {
        if(i > 0)
        {
            activity.itemHeight = i;
            if(activity.titleList.size() < 5)
                activity.titleShowCount = activity.titleList.size();
            else
                activity.titleShowCount = 5;
            Logger2.log("ZoneMyPaiListActivity", "IAdapterItemMeasureListener() {...}.onMeasureFinish()");
            LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams)activity.titleContainer.getLayoutParams();
            layoutparams.height = activity.titleShowCount * i + DensityUtils.dip2px(activity, 1.6F);
            activity.titleContainer.setLayoutParams(layoutparams);
        }
    }
}
