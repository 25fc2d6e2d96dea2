/*
 * Shows every mobile game whose name matches the game_name extra in a grid, and opens a tapped
 * game's page. initView's lookups need the layout that beforeInitView sets. The adapter is bound
 * to the games list, which it shares with this class. initData sends one request for page 1, and
 * its reply replaces that list in place. The empty view also carries the message for no results, a
 * server error or a network failure.
 */
package io.galvafen.privetix.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.privetix.android.R;
import com.privetix.android.tools.UrlOpener;
import com.privetix.android.base.PrivetixBaseActivity;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.library.util.AndroidUtils;
import io.galvafen.privetix.entity.Search.SearchResultGameDataInfo;
import io.galvafen.privetix.entity.Search.SearchResultGameInfo;
import io.galvafen.privetix.module.SearchModule;
import io.galvafen.privetix.ui.adapter.MobileGameGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * All the mobile games matching a search (extra game_name); a tap opens the game's page.
 */
public class AllMobileGameActivity extends PrivetixBaseActivity implements AdapterView.OnItemClickListener {
    /**
     * Shared by reference with the adapter, so it is only changed in place and then followed by
     * notifyDataSetChanged, which keeps grid positions equal to list positions.
     */
    private final List<SearchResultGameDataInfo> games = new ArrayList<SearchResultGameDataInfo>();
    private MobileGameGridViewAdapter adapter;
    private GridView gridView;
    private TextView emptyView;

    @Override
    protected void beforeInitView() {
        setContentView(R.layout.activity_all_mobile_game);
        AndroidUtils.setBarColor(this, getResources().getColor(R.color.bg_yellow));
    }

    @Override
    protected void initView() {
        gridView = (GridView) findViewById(R.id.gv_list);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("game_name"));
        adapter = new MobileGameGridViewAdapter(this, games);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
        findViewById(R.id.ibtn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only page 1 is ever requested, so there is no paging on this screen.
        SearchModule.getAllGames(getIntent().getStringExtra("game_name"), 1, new BaseAjaxCallback<SearchResultGameInfo>() {
            @Override
            public void onSuccess(SearchResultGameInfo data) {
                games.clear();
                // A reply the server marks unsuccessful, or one with null data, leaves the list
                // empty instead of passing null to addAll.
                if (data.isSuccess() && data.getData() != null) {
                    games.addAll(data.getData());
                }
                adapter.notifyDataSetChanged();
                // The text is set on every reply but shown only when the list ends up empty: the
                // fixed no-games message after a successful reply, else the server's message.
                emptyView.setText(data.isSuccess() ? "没有找到相关游戏" : data.getMsg());
                emptyView.setVisibility(games.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(AjaxStatus status) {
                // A failure leaves any games already in the list untouched and only sets and shows
                // the network message.
                emptyView.setText(R.string.no_network_hint);
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes games directly, which holds because the adapter reads the same list in
        // the same order.
        UrlOpener.open(this, games.get(position).getGameUrl());
    }
}
