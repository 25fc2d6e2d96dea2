package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.tools.UrlOpener;

import io.galvafen.privetix.entity.LinkInfo;
import io.galvafen.privetix.entity.LinkListInfo;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.LinkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover tab's portal (square): entries to the sites' pages; a tap opens the page.
 */
public class PortalFragment extends GridListFragment implements AdapterView.OnItemClickListener {
    private final List<LinkInfo> portals = new ArrayList<LinkInfo>();
    private LinkListAdapter adapter;

    @Override
    protected void initView() {
        super.initView();
        adapter = new LinkListAdapter(getActivity(), portals);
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
        HttpModule.getPortalData(new LoadCallback<LinkListInfo>() {
            @Override
            protected void onLoaded(LinkListInfo data) {
                portals.clear();
                if (data.getData() != null) {
                    portals.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
                showResult(portals.isEmpty(), "暂无内容");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UrlOpener.open(getActivity(), portals.get(position).getUrl());
    }
}
