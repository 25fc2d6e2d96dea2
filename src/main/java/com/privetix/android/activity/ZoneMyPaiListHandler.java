/*
 * Resets the title list and requests it again when message 0x1503 arrives, the same steps as
 * ZoneMyPaiListScrollViewRefreshListener; other messages are ignored.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;

class ZoneMyPaiListHandler extends Handler
{
    private final ZoneMyPaiListActivity activity;
    
    ZoneMyPaiListHandler(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message message)
    {
        switch (message.what)
        {
            default:
                break;

            case 0x1503:
                activity.setLoading(true);
                activity.titleList.clear();
                activity.titlePage = 1;
                activity.titleAdapter.notifyDataSetChanged();
                // resetTitles makes the load handler, once titles come back, select the first
                // title and reload its items.
                activity.resetTitles = true;
                activity.titleListEnd = false;
                activity.showStatus(1, 101126151);
                ZoneMyPaiListActivity.requestBeans(activity, "");
                break;
        }
    }
}
