package com.privetix.android.activity;

import android.widget.LinearLayout;

import com.privetix.android.listener.ItemSizeCallback;
import com.privetix.android.tools.Logger2;
import com.jjoe64.graphview.b;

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
     * b.a(activity, 1.6F).
     */
    @Override
    public void onMeasureFinish(int i, int j)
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
            layoutparams.height = activity.titleShowCount * i + b.a(activity, 1.6F);
            activity.titleContainer.setLayoutParams(layoutparams);
        }
    }
}
