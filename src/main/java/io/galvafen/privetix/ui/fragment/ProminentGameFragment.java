/*
 * Shows a game ranking, loaded from the URL of the menu passed to newInstance, in a four-column
 * grid, and opens the tapped game's URL. newInstance stores the menu through
 * ProminentVideoFragment.menuArguments, and initData reads it back under the same key. The loaded
 * games go to showItems together with the games list and the adapter. The adapter, built in
 * initView, shows that same list, so onItemClick can index it by grid position.
 */
package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.tools.UrlOpener;

import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;
import io.galvafen.privetix.entity.Search.SearchResultGameDataInfo;
import io.galvafen.privetix.entity.Search.SearchResultGameInfo;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.MobileGameGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A game ranking: the ranked games in a grid; a tap opens the game's page.
 */
public class ProminentGameFragment extends GridListFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by showItems and read by both the adapter and onItemClick, so a grid position is also
     * an index into this list.
     */
    private final List<SearchResultGameDataInfo> games = new ArrayList<SearchResultGameDataInfo>();
    private MobileGameGridViewAdapter adapter;

    public static ProminentGameFragment newInstance(ProminentRightMenu menu) {
        ProminentGameFragment fragment = new ProminentGameFragment();
        // Uses the video ranking's bundle layout, so initData can read the menu back under
        // ProminentVideoFragment.ARG_MENU.
        fragment.setArguments(ProminentVideoFragment.menuArguments(menu));
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new MobileGameGridViewAdapter(getActivity(), games);
        gridView.setNumColumns(4);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // Only instances made by newInstance carry arguments; on any other instance getArguments()
        // is null and this line throws.
        ProminentRightMenu menu = (ProminentRightMenu) getArguments().getSerializable(ProminentVideoFragment.ARG_MENU);
        showLoading();
        HttpModule.getRankData(menu.getUrl(), 1, SearchResultGameInfo.class, new LoadCallback<SearchResultGameInfo>() {
            @Override
            protected void onLoaded(SearchResultGameInfo data) {
                // The load callback uses adapter, which initView creates, so the view must already
                // be set up when data arrives.
                showItems(games, data.getData(), adapter, "暂无上榜游戏");
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is valid for games because the adapter draws exactly this list.
        UrlOpener.open(getActivity(), games.get(position).getGameUrl());
    }
}
