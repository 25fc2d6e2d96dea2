package com.privetix.android.tools;

import android.support.v4.app.Fragment;

import com.privetix.android.entity.TabInfo;
import com.privetix.android.fragment.tab.PriorityFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The extra tabs of the dynamic pager besides the feed and idols tabs, and their fragments. None
 * is configured unless set.
 */
public class TabConfigManager {

    private static final TabConfigManager INSTANCE = new TabConfigManager();
    private final List<TabInfo> tabInfos = new ArrayList<TabInfo>();

    public static TabConfigManager getInstance() {
        return INSTANCE;
    }

    public List<TabInfo> getTabInfos() {
        return tabInfos;
    }

    /** One page per configured tab, in the same order as getTabInfos. */
    public List<Fragment> getTabFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (TabInfo info : tabInfos) {
            fragments.add(PriorityFragment.newInstance(info));
        }
        return fragments;
    }
}
