package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import io.galvafen.privetix.ui.listener.SearchTagListener;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys searched for lately, newest first, as saved under key_recent_search; a tap searches
 * for the key again in the hosting screen (a SearchTagListener).
 */
public class RecentSearchFragment extends GridListFragment implements AdapterView.OnItemClickListener {
    static final String CACHE_KEY = "key_recent_search";
    private final List<String> keys = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initView() {
        super.initView();
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, keys);
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        keys.clear();
        keys.addAll(PriveTixUtils.getRecentSearchCache(getActivity(), CACHE_KEY));
        adapter.notifyDataSetChanged();
        showResult(keys.isEmpty(), "暂无搜索记录");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter != null) {
            initData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((SearchTagListener) getActivity()).doSearchResult(keys.get(position));
    }
}
