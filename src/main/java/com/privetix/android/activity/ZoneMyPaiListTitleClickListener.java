/*
 * Handles a tap on a title row: makes that title current and loads its items from page 1. It keeps
 * currentTitleIndex and each title's current mark in step, and it completes the first item load
 * that the load handler defers while pendingFirstTitle is set.
 */
package com.privetix.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.entity.ZonePaiListTitle;

class ZoneMyPaiListTitleClickListener implements AdapterView.OnItemClickListener
{
    private final ZoneMyPaiListActivity activity;

    ZoneMyPaiListTitleClickListener(final ZoneMyPaiListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        // List positions run one ahead of title indexes: position 1 maps to title 0, position 3 to
        // title 2.
        int j = i - 1;
        // Positions past the end of titleList are ignored.
        if (j < activity.titleList.size())
        {
            ZonePaiListTitle zonepailisttitle = activity.titleList.get(j);
            activity.currentTitleId = zonepailisttitle.getId();
            String s = zonepailisttitle.getTitle();
            // First tap on title 0 while its items are deferred: the load handler already marked
            // title 0 current, so only the flag is cleared and the item request sent.
            if (activity.currentTitleIndex == 0 && activity.pendingFirstTitle && j == 0)
            {
                activity.pendingFirstTitle = false;
                activity.pendingLoad = true;
                ZoneMyPaiListActivity.setFooterState(activity, 2);
                activity.beanListEnd = false;
                ZoneMyPaiListActivity.requestBeans(activity, zonepailisttitle.getId());
            } else
            if (activity.currentTitleIndex != j)
            {
                // The old title is unmarked through currentTitleIndex, so that index must still
                // point into titleList.
                activity.titleList.get(activity.currentTitleIndex).setCurrent(false);
                zonepailisttitle.setCurrent(true);
                activity.currentTitleIndex = j;
                if (activity.showTitleLoading)
                    activity.showStatus(1, 101126151);
                activity.titleAdapter.notifyDataSetChanged();
                // Items of the previous title are dropped and page reset, so the reply for the new
                // title starts a fresh list.
                activity.beanList.clear();
                activity.page = 1;
                activity.beanAdapter.notifyDataSetChanged();
                activity.pendingLoad = true;
                ZoneMyPaiListActivity.setFooterState(activity, 2);
                activity.beanListEnd = false;
                ZoneMyPaiListActivity.requestBeans(activity, zonepailisttitle.getId());
            } else
            {
                // Tapping the title that is already current sends no request; only the footer
                // state is set.
                ZoneMyPaiListActivity.setFooterState(activity, 2);
            }
            // Title text is updated whichever branch ran, but only for a non-empty title;
            // currentTitleId was already set regardless.
            if (!TextUtils.isEmpty(s))
            {
                activity.currentTitle = zonepailisttitle.getTitle();
                activity.titleView.setText(ZoneMyPaiListActivity.formatTitle(activity, activity.currentTitle));
                activity.titleBarView.setText(ZoneMyPaiListActivity.formatTitle(activity, activity.currentTitle));
            }
        }
    }
}
