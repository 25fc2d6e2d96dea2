package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import io.galvafen.privetix.entity.Search.SearchHotKeyInfo;
import io.galvafen.privetix.module.SearchModule;
import io.galvafen.privetix.ui.listener.SearchTagListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What people search for: the popular keys; a tap searches for the key in the hosting screen
 * (a SearchTagListener).
 */
public class PeopleSearchFragment extends GridListFragment implements AdapterView.OnItemClickListener {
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
        showLoading();
        SearchModule.getHotKeys(new LoadCallback<SearchHotKeyInfo>() {
            @Override
            protected void onLoaded(SearchHotKeyInfo data) {
                keys.clear();
                if (data.getData() != null) {
                    keys.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
                showResult(keys.isEmpty(), "暂无热门搜索");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ((SearchTagListener) getActivity()).doSearchResult(keys.get(position));
    }
}
