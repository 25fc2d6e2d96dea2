/*
 * Asks for the next page of items for currentTitleId when the user stops scrolling at the last row
 * of the list it watches. It reads beanListEnd, which ZoneMyPaiListLoadHandler sets when an item
 * page comes back empty, and is the item counterpart of ZoneMyPaiListBottomScrollListener.
 */
package com.privetix.android.activity;

import android.widget.AbsListView;

import com.privetix.android.tools.Logger2;

class ZoneMyPaiListTitleScrollListener implements AbsListView.OnScrollListener
{
    private final ZoneMyPaiListActivity activity;
    
    ZoneMyPaiListTitleScrollListener(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView arg0, int arg1, int arg2, int arg3)
    {}

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState)
    {
        switch(scrollState)
        {
            // Case 0 is AbsListView.SCROLL_STATE_IDLE, so nothing is checked while the list is
            // still moving.
            case 0:
                if(absListView.getLastVisiblePosition() == absListView.getCount() - 1)
                {
                    Logger2.log("ZoneMyPaiListActivity", "\u6ED1\u5230\u5E95\u90E8");
                    // While items remain, the next page is requested; page was already advanced by
                    // the load handler on the previous reply.
                    if(!activity.beanListEnd)
                    {
                        activity.showStatus(2, 101126152);
                        ZoneMyPaiListActivity.requestBeans(activity, activity.currentTitleId);
                    } else
                    if(activity.titleList != null && activity.titleList.size() <= 0)
                        ZoneMyPaiListActivity.setFooterState(activity, 2);
                    else
                        activity.showStatus(2, 101126150);
                }
                break;
        }
    }
}
