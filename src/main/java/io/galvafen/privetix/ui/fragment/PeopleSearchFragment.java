package io.galvafen.privetix.ui.fragment;

import io.galvafen.privetix.entity.Search.SearchHotKeyInfo;
import io.galvafen.privetix.module.SearchModule;

/**
 * What people search for: the popular keys; a tap searches for the key in the hosting screen
 * (a SearchTagListener).
 */
public class PeopleSearchFragment extends SearchKeysFragment {

    @Override
    protected void initData() {
        showLoading();
        SearchModule.getHotKeys(new LoadCallback<SearchHotKeyInfo>() {
            @Override
            protected void onLoaded(SearchHotKeyInfo data) {
                showItems(keys, data.getData(), adapter, "暂无热门搜索");
            }
        });
    }
}
