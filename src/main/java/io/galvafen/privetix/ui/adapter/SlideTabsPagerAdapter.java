package io.galvafen.privetix.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.galvafen.privetix.entity.ClassToFrag;

import java.util.List;

/**
 * Tabs from a list of titled fragments; the list is read live, so adding to it and notifying
 * adds pages.
 */
public class SlideTabsPagerAdapter extends FragmentPagerAdapter {
    private final List<ClassToFrag> tabs;

    public SlideTabsPagerAdapter(FragmentManager fm, List<ClassToFrag> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
