/*
 * Runs UI steps for the personal zone screen posted as messages 4371, 6418 and 8256; other
 * messages are ignored. Two of them shrink the collapsible header by the height of the view_white
 * view and make the result both its maximum and current height, and one reveals the bottom tab.
 * ZonePersonalZoneHeaderLayoutListener reaches the activity through this handler's field to do the
 * shrink after layout.
 */
package com.privetix.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.privetix.android.R;

class ZonePersonalZoneHandler extends Handler
{
    final ZonePersonalZoneActivity activity;

    ZonePersonalZoneHandler(final ZonePersonalZoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        switch(message.what)
        {
            default:
                break;

            case 4371:
                // The bottom tab is revealed only once while bottomTabPending is set, and the flag
                // is then cleared.
                if(activity.bottomTabHost.findViewById(R.id.lin_other_zone_bottom_tab).getVisibility() == View.GONE && activity.bottomTabPending)
                {
                    activity.bottomTabHost.findViewById(R.id.lin_other_zone_bottom_tab).setVisibility(View.VISIBLE);
                    activity.bottomTabPending = false;
                }
                break;

            case 6418:
                View view1 = activity.contentView.findViewById(R.id.view_white);
                // Uses the view's current height, so it must already be laid out; each 6418
                // message subtracts again, for example 600 with a 40 px view gives 560, then 520.
                activity.maxHeaderHeight = activity.maxHeaderHeight - view1.getHeight();
                activity.headerLayout.setMaxHeaderHeight(activity.maxHeaderHeight);
                activity.headerLayout.setCurrentHeaderHeight(activity.maxHeaderHeight);
                // Hidden only after its height has been taken.
                activity.contentView.findViewById(R.id.view_white).setVisibility(View.GONE);
                break;

            case 8256:
                // whiteViewHandled is set by the layout listener once it has shrunk the header,
                // after which 8256 messages do nothing.
                if(!activity.whiteViewHandled)
                    if(message.arg1 == 1)
                    {
                        // With arg1 == 1 the shrink waits for a layout pass, when the view has a
                        // real height; the listener stays registered but acts once, guarded by
                        // maxHeightApplied.
                        View view = activity.contentView.findViewById(R.id.view_white);
                        view.getViewTreeObserver().addOnGlobalLayoutListener(new ZonePersonalZoneHeaderLayoutListener(this, view));
                    } else
                    {
                        // Any other arg1 shows the view instead of shrinking the header.
                        activity.contentView.findViewById(R.id.view_white).setVisibility(View.VISIBLE);
                    }
                break;
        }
    }
}
