/*
 * Backs a view pager with the static list DynamicActivity.fragments. The page count is that list's
 * size and each page is the fragment at the same index, so both follow whatever that shared list
 * holds when the pager asks.
 */
package com.privetix.android.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class DynamicPagerAdapter extends FragmentPagerAdapter
{
    private final DynamicActivity activity;
    
    DynamicPagerAdapter(final DynamicActivity activity, final FragmentManager fragmentmanager)
    {
        super(fragmentmanager);
        this.activity = activity;
    }

    @Override
    public int getCount()
    {
        return DynamicActivity.fragments.size();
    }

    @Override
    public Fragment getItem(int i)
    {
        return DynamicActivity.fragments.get(i);
    }
}
