/*
 * Page-change callback bound to ZoneRewardActivity. Its selected-page override adds nothing and
 * defers to PageChangeCallback.
 */
package com.privetix.android.activity;

import com.privetix.android.adapter.FragmentPageAdapter;

class RewardPageListener extends FragmentPageAdapter.PageChangeCallback {

    final ZoneRewardActivity activity;

    RewardPageListener(ZoneRewardActivity zonerewardactivity) {
        super();
        activity = zonerewardactivity;
    }

    @Override
    public void onPageSelected2(int i) {
        super.onPageSelected2(i);
    }
}
