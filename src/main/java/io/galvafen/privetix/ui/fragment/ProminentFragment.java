/*
 * Builds the rankings menu from the rankings reply and shows it under sticky category headers. A
 * tap opens the rankings screen for that menu's name. initData uses the reply cached under
 * CACHE_PROMINENT_DTO when there is one, and otherwise requests it. Either way showMenus flattens
 * the reply into the menus list that the adapter reads, one category after another, so the headers
 * group correctly.
 */
package io.galvafen.privetix.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.androidquery.callback.AjaxStatus;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.base.PrivetixBaseFragment;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.library.util.gson.GsonUtils;
import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.entity.Prominent.ProminentRightMenu;
import io.galvafen.privetix.entity.RankMenuItem;
import io.galvafen.privetix.module.HttpModule;
import io.galvafen.privetix.ui.adapter.ProminentDetailsAdapter;
import io.galvafen.privetix.util.PriveTixUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * The discover tab's rankings page: every ranking under its category, as the rankings screen's
 * drawer lists them; a tap opens the rankings screen on that ranking.
 */
public class ProminentFragment extends PrivetixBaseFragment implements AdapterView.OnItemClickListener {
    private final List<ProminentRightMenu> menus = new ArrayList<ProminentRightMenu>();
    private ProminentDetailsAdapter adapter;
    private StickyListHeadersListView listView;
    private TextView emptyView;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_prominent;
    }

    @Override
    protected void initView() {
        listView = (StickyListHeadersListView) getView().findViewById(R.id.lv_prominent_menu);
        emptyView = (TextView) getView().findViewById(R.id.tv_empty);
        adapter = new ProminentDetailsAdapter(getActivity(), menus);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // On a cache hit no request is made and the loading text is never set. The cached JSON is
        // parsed synchronously, right here.
        if (PriveTixUtils.isGCache(HttpModule.CACHE_PROMINENT_DTO)) {
            showMenus(GsonUtils.fromJson(PriveTixUtils.getGCache(HttpModule.CACHE_PROMINENT_DTO), ProminentDTO.class));
            return;
        }
        emptyView.setText(R.string.loading_hint);
        HttpModule.getProminentHttpData(new BaseAjaxCallback<ProminentDTO>() {
            @Override
            public void onSuccess(ProminentDTO data) {
                // The reply can arrive after the fragment has been detached, and it is dropped
                // then, so detached views are never touched.
                if (!isAdded()) {
                    return;
                }
                if (data.isSuccess()) {
                    showMenus(data);
                } else {
                    emptyView.setText(data.getMsg());
                }
            }

            @Override
            public void onFailure(AjaxStatus status) {
                if (isAdded()) {
                    emptyView.setText(R.string.no_network_hint);
                }
            }
        });
    }

    /**
     * Rebuilds menus from scratch, so a repeated call never doubles the rows. Categories are
     * appended in a fixed order with positions 0 to 3, which the adapter uses as header ids. For
     * example, 3 talent rankings plus 2 hot and 4 other mobile game rankings give rows 0 to 2
     * under id 0 and rows 3 to 8 under id 1.
     */
    private void showMenus(ProminentDTO dto) {
        menus.clear();
        ProminentDTO.Data data = dto.getData();
        addMenus("达人", 0, data.getHr());
        // Hot and other mobile game rankings share category and position, so they run on as one
        // group under one header, hot ones first.
        addMenus("手游", 1, data.getShouyou().getHot());
        addMenus("手游", 1, data.getShouyou().getOther());
        addMenus("PC游戏", 2, data.getPcgame());
        List<RankMenuItem> amusement = new ArrayList<RankMenuItem>();
        // The amusement focus item, when present, goes ahead of the rest of the amusement list.
        if (data.getAmusement().getFocus() != null) {
            amusement.add(data.getAmusement().getFocus());
        }
        amusement.addAll(data.getAmusement().getList());
        addMenus("娱乐才艺", 3, amusement);
        adapter.notifyDataSetChanged();
        // The fixed no-rankings text replaces the loading text, and it is shown only when no menu
        // was added at all.
        emptyView.setText("暂无榜单");
        emptyView.setVisibility(menus.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addMenus(String category, int position, List<? extends RankMenuItem> items) {
        // A null items list throws NullPointerException here, and an empty one adds nothing.
        for (RankMenuItem item : items) {
            // Each ranking becomes one row with its category and group position, plus the title,
            // url and rank type copied from the item.
            ProminentRightMenu menu = new ProminentRightMenu(category, position);
            menu.setMenuName(item.getTitle());
            menu.setUrl(item.getUrl());
            menu.setRankType(item.getRankType());
            menus.add(menu);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the menu name is passed on, so the rankings screen has to find the ranking by that
        // name.
        PrivetixApplication.openProminentDetails(getActivity(), menus.get(position).getMenuName());
    }
}
