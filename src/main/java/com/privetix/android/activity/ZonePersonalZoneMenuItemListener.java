/*
 * Handles taps in the personal zone's popup menu: positions 0 to 3 each start one action on the
 * activity, and other positions do nothing. The popup is dismissed after any tap, and the context
 * given at construction is used to build the offline data intent and the more menu.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.privetix.android.base.PrivetixApplication;

class ZonePersonalZoneMenuItemListener implements AdapterView.OnItemClickListener
{
    private final Context context;
    private final PopupWindow popupWindow;
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneMenuItemListener(final ZonePersonalZoneActivity activity, final Context context, final PopupWindow popupWindow)
    {
        this.activity = activity;
        this.context = context;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        switch(i)
        {
        case 0:
            activity.openEditInfo();
            break;

        case 1:
            PrivetixApplication.openSearch(activity);
            break;

        case 2:
        {
            // The explicit intent is built with the given context but started by the activity.
            Intent intent = new Intent(context, OffLineDataActivity.class);
            activity.startActivity(intent);
            break;
        }

        case 3:
            activity.showMoreMenu(context);
            break;

        default:
            break;
        }
        // Dismissed after every case, so the popup closes whichever row was tapped.
        popupWindow.dismiss();
    }
}
