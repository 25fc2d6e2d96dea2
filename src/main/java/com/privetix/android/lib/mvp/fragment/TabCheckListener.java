/*
 * Maps StoreFragment's tab checks to pager pages and analytics: rbtn_hot turns to page 0 and
 * rbtn_all to page 1, each followed by a store-click event. Any other id does nothing.
 */
package com.privetix.android.lib.mvp.fragment;

import android.widget.RadioGroup;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.util.AnalysisUtil;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final StoreFragment owner;

    TabCheckListener(StoreFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        if (i == AppResources.id.rbtn_all) {
            // owner.pager is read on every check, so it must be assigned before this listener can
            // fire.
            owner.pager.setCurrentItem(1);
            AnalysisUtil.getInstance().onStoreClick(owner.getActivity(), "all");
        } else if (i == AppResources.id.rbtn_hot) {
            owner.pager.setCurrentItem(0);
            AnalysisUtil.getInstance().onStoreClick(owner.getActivity(), "hot");
        }
    }
}
