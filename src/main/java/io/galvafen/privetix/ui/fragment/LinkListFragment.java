/*
 * Base for pages that list links in a single column and open a tapped link. A subclass starts its
 * request in initData and passes linksCallback. A successful reply then replaces the links list
 * through showItems. The adapter and the click handler read that same list, so row positions and
 * list positions always agree.
 */
package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.tools.UrlOpener;

import io.galvafen.privetix.entity.LinkInfo;
import io.galvafen.privetix.entity.LinkListInfo;
import io.galvafen.privetix.ui.adapter.LinkListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of links to pages; a tap opens the page.
 */
abstract class LinkListFragment extends GridListFragment implements AdapterView.OnItemClickListener {
    private final List<LinkInfo> links = new ArrayList<LinkInfo>();
    private LinkListAdapter adapter;

    @Override
    protected void initView() {
        // The parent looks up the grid and the empty and loading views first; gridView is null
        // until it has.
        super.initView();
        adapter = new LinkListAdapter(getActivity(), links);
        // One column turns the parent's grid into a plain list.
        gridView.setNumColumns(1);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
    }

    /** A callback that shows the loaded links, or the message when there are none. */
    LoadCallback<LinkListInfo> linksCallback(final String message) {
        return new LoadCallback<LinkListInfo>() {
            @Override
            protected void onLoaded(LinkListInfo data) {
                // A null data list is treated as empty by showItems, which then shows message
                // instead of rows.
                showItems(links, data.getData(), adapter, message);
            }
        };
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UrlOpener.open(getActivity(), links.get(position).getUrl());
    }
}
