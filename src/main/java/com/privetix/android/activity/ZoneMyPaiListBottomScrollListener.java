/*
 * Asks for the next page of titles when the user stops scrolling at the last row of the list it
 * watches. It reads titleListEnd and titleList, which ZoneMyPaiListLoadHandler updates, and calls
 * the activity's request and status helpers.
 */
package com.privetix.android.activity;

import android.widget.AbsListView;

import com.privetix.android.tools.Logger2;

class ZoneMyPaiListBottomScrollListener implements AbsListView.OnScrollListener
{
    private final ZoneMyPaiListActivity activity;

    ZoneMyPaiListBottomScrollListener(final ZoneMyPaiListActivity activity)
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
            // Case 0 is AbsListView.SCROLL_STATE_IDLE, so the check runs once scrolling has come
            // to rest, not on every scroll frame.
            case 0:
                // With 10 rows, the last visible position must be 9 before anything happens.
                if(absListView.getLastVisiblePosition() == absListView.getCount() - 1)
                {
                    Logger2.log("ZoneMyPaiListActivity", "\u6ED1\u5230\u5E95\u90E8");
                    if(!activity.titleListEnd)
                    {
                        activity.showStatus(1, 101126152);
                        // The same empty-id request is made by the title refresh paths,
                        // ZoneMyPaiListHandler and ZoneMyPaiListScrollViewRefreshListener.
                        ZoneMyPaiListActivity.requestBeans(activity, "");
                    } else
                    if(activity.titleList != null && activity.titleList.size() <= 0)
                        ZoneMyPaiListActivity.setFooterState(activity, 0);
                    else
                        activity.showStatus(1, 101126150);
                }
                break;

            default:
                break;
        }
    }
}
