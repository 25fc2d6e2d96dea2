package io.galvafen.privetix.ui.fragment;

import io.galvafen.privetix.util.PriveTixUtils;

/**
 * The keys searched for lately, newest first, as saved under key_recent_search; a tap searches
 * for the key again in the hosting screen (a SearchTagListener).
 */
public class RecentSearchFragment extends SearchKeysFragment {
    static final String CACHE_KEY = "key_recent_search";

    @Override
    protected void initData() {
        showItems(keys, PriveTixUtils.getRecentSearchCache(getActivity(), CACHE_KEY), adapter, "暂无搜索记录");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            initData();
        }
    }
}
