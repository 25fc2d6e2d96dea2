/*
 * Pager callback for ZoneGiftActivity whose page-selection override only forwards the position to
 * the parent PageChangeCallback's own handling.
 */
package com.privetix.android.activity;

import com.privetix.android.adapter.FragmentPageAdapter;

class ZoneGiftItemCallback extends FragmentPageAdapter.PageChangeCallback {
    final ZoneGiftActivity activity;

    ZoneGiftItemCallback(ZoneGiftActivity giftActivity) {
        this.activity = giftActivity;
    }

    @Override
    public void onPageSelected2(int position) {
        super.onPageSelected2(position);
    }
}
