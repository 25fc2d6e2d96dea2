/*
 * Shrinks the collapsible header once the view_white view has been laid out: maxHeaderHeight loses
 * that view's height and becomes both the header's maximum and current height. maxHeightApplied
 * makes later layout passes do nothing, and whiteViewHandled makes ZonePersonalZoneHandler ignore
 * further 8256 messages.
 */
package com.privetix.android.activity;

import android.view.View;
import android.view.ViewTreeObserver;

class ZonePersonalZoneHeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    final ZonePersonalZoneHandler handler;
    private final View view;

    ZonePersonalZoneHeaderLayoutListener(final ZonePersonalZoneHandler handler, final View view)
    {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        if(!handler.activity.maxHeightApplied)
        {
            handler.activity.maxHeightApplied = true;
            handler.activity.maxHeaderHeight = handler.activity.maxHeaderHeight - view.getHeight();
            handler.activity.headerLayout.setMaxHeaderHeight(handler.activity.maxHeaderHeight);
            handler.activity.headerLayout.setCurrentHeaderHeight(handler.activity.maxHeaderHeight);
            handler.activity.whiteViewHandled = true;
        }
    }
}
