/*
 * Page change callback for the personal zone's fragment pager that passes each selection to the
 * base FragmentPageAdapter.PageChangeCallback with nothing added.
 */
package com.privetix.android.activity;

import com.privetix.android.adapter.FragmentPageAdapter;

class ZonePersonalZoneItemClickCallback extends FragmentPageAdapter.PageChangeCallback
{
    private final ZonePersonalZoneActivity activity;

    ZonePersonalZoneItemClickCallback(final ZonePersonalZoneActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageSelected2(int i)
    {
        super.onPageSelected2(i);
    }
}
