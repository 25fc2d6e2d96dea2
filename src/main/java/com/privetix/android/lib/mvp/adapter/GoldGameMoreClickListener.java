/*
 * Wraps a list's parent ViewGroup in a click listener that passes the group and the clicked view
 * to RecommendPageAdapter.showGoldGameTab, which moves the hosting MvpActivity's pager to page 1.
 */
package com.privetix.android.lib.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;

final class GoldGameMoreClickListener implements View.OnClickListener{

    private final ViewGroup group;

    private GoldGameMoreClickListener(ViewGroup group) {
        this.group = group;
    }

    public static View.OnClickListener ofGroup(ViewGroup group){
        return new GoldGameMoreClickListener(group);
    }

    @Override
    public void onClick(View v) {
        RecommendPageAdapter.showGoldGameTab(group, v);
    }
}
