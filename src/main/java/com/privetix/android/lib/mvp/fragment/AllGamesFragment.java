/*
 * Shows a paged list of games inside a MultiViewLayout with three states: loading, an error view
 * with a reload button, and the list. The first load asks the paged use case for page 1 and passes
 * the result to presenter.reload. Pull-to-refresh asks for page 1 through presenter.refresh, and
 * reaching the list end asks for pageIndex + 1 through presenter.append. The presenter is given
 * this fragment as its view, and its onReloaded, onRefreshed and onAppended callbacks fill the
 * adapter's list. rootView survives view recreation, so setup and the first load run once per
 * fragment instance.
 */
package com.privetix.android.lib.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.adapter.AllGameAdapter;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.views.AutoListView;
import com.privetix.zhw.application.wall.Walls;
import com.privetix.zhw.application.wall.presentation.presenter.WallDataPresenter;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.usecase.PagedUseCase;
import com.privetix.zhw.presentation.activity.BaseInjectActivity;
import com.privetix.zhw.presentation.activity.GameDetailActivity;
import com.privetix.zhw.presentation.download.ItemListView;
import com.privetix.zhw.presentation.fragment.BaseFragment2;
import com.privetix.zhw.submodules.download.apk.ApkDownloader;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.welretra.kit.ui.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class AllGamesFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener, AutoListView.OnRefreshListener, AutoListView.OnLoadListener, ItemListView {
    /**
     * These fields are package-private because the subscriber classes in this package read them.
     */
    AutoListView listView;
    AllGameAdapter adapter;
    MultiViewLayout loadingView;
    WallDataPresenter presenter;
    DialogHelper messageHelper;
    private View rootView;
    private PagedUseCase service;
    private BaseInjectActivity activity;
    /**
     * Last page number loaded; the next load-more requests pageIndex + 1. Example: after the first
     * page it is 1, so page 2 is requested, and if page 2 has rows it becomes 2.
     */
    private int pageIndex = 1;

    /**
     * Every request, whether reload, refresh or load-more, asks for 30 rows.
     */
    final int pageSize = 30;

    /**
     * Presenter callbacks: onAppended appends, onRefreshed replaces, onReloaded handles the first
     * page.
     */
    @Override
    public void onAppended(Object data, Object[] extras) {
        appendItems((List<GameEntity>) data, extras);
    }

    @Override
    public void onRefreshed(Object data, Object[] extras) {
        replaceItems((List<GameEntity>) data, extras);
    }

    @Override
    public void onReloaded(Object data, Object[] extras) {
        onFirstPageLoaded((List<GameEntity>) data, extras);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createLoadingView();
            activity = (BaseInjectActivity) getActivity();
            service = activity.getComponent().pagedUseCase();
            presenter = activity.getComponent().wallDataPresenter();
            messageHelper = activity.getComponent().dialogHelper();
            presenter.setView(this);
            initListView();
            reloadData();
        } else {
            // A view can have only one parent, so the kept root is detached from its old container
            // before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private View createLoadingView() {
        View errorView = View.inflate(getActivity(), AppResources.layout.view_loading_error, null);
        bindReloadButton(errorView);

        // First is the loading spinner, second the error view, third the list layout; showFirst,
        // showSecond and showThird switch between them.
        loadingView = MultiViewLayout
                .MultiViewBuilder.create(getActivity())
                .setFirstLayout(AppResources.layout.view_loading)
                .setSecondView(errorView)
                .setThirdLayout(AppResources.layout.fragment_money_all_games)
                .build();
        return loadingView;
    }

    private void bindReloadButton(View errorView) {
        errorView.findViewById(AppResources.id.btn_data_reload).setOnClickListener(this);
    }

    private void initListView() {
        listView = (AutoListView) rootView.findViewById(AppResources.id.lv_all_games);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
        View headView = View.inflate(getActivity(), AppResources.layout.view_list_head, null);
        // The header shifts adapter positions by one, which onItemClick corrects.
        listView.addHeaderView(headView);
        adapter = new AllGameAdapter(new ArrayList<GameEntity>(), getActivity());
        // Each row's play button reports to onClick here, with its GameEntity stored as the view
        // tag.
        adapter.setOnPlayClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == AppResources.id.btn_data_reload) {
            reloadData();
        } else if (id == AppResources.id.btn_all_games_play) {
            startDownload(view);
        }
    }

    private void startDownload(View view) {
        GameEntity entity = (GameEntity) view.getTag();
        // Walls.handleClick returning true means it took the click; the APK download starts only
        // when it returns false.
        if(!Walls.handleClick(getActivity(), entity)){
            ApkDownloader.downloadGame(activity, entity);
        }
    }

    @Override
    public void onDestroy() {
        presenter.cancelPending();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadFirstPage();
    }

    @Override
    public void onLoad() {
        loadNextPage();
    }

    private void loadNextPage() {
        // Uses the refresh-named subscriber, whose result goes to presenter.append.
        service.setPage(pageIndex + 1)
                .setPageSize(pageSize)
                .setSubscriber(new AllGamesRefreshSubscriber(this))
                .execute();
    }

    private void loadFirstPage() {
        service.setPage(1)
                .setPageSize(pageSize)
                .setSubscriber(new AllGamesFirstPageSubscriber(this))
                .execute();
    }

    private void reloadData() {
        // The loading view stays until the result arrives or an error shows the error view.
        this.loadingView.showFirst();
        this.service.setPage(1).setPageSize(this.pageSize).setSubscriber(new AllGamesNextPageSubscriber(this)).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: with one header, position 0 becomes -1 and is ignored, and position 1 opens the
        // first game.
        position = position - listView.getHeaderViewsCount();
        if (position >= 0) {
            GameEntity entity = (GameEntity) adapter.getItem(position);
            AnalysisUtil.getInstance().onGameClick(activity, entity.getAppId(), entity.getAppName());
            GameDetailActivity.start(activity, entity);
        }
    }

    public void onFirstPageLoaded(List<GameEntity> games, Object... extras) {
        // The list receives the size of this first page, not the pageSize constant.
        listView.setPageSize(games.size());
        // Rows are added without clearing what the adapter already holds.
        adapter.getData().addAll(games);
        adapter.notifyDataSetChanged();
        loadingView.showThird();
    }

    public void replaceItems(List<GameEntity> data, Object... extras) {
        // The refresh indicator stops first, whatever the result.
        listView.finishRefreshNow();
        // An empty list leaves the rows and pageIndex as they are; only a non-empty result
        // replaces them.
        if (data != null && data.size() > 0) {
            adapter.getData().clear();
            adapter.getData().addAll(data);
            pageIndex = 1;//列表加载多页后，再次刷新从第二页开始加载
        }
        //null表示无需更新
        if (data != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void appendItems(List<GameEntity> data, Object... extras) {
        listView.finishLoad();
        if (data != null && data.size() > 0) {
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
            // pageIndex only advances when rows arrive; an empty page shows the no-data message,
            // so the next load-more asks for the same page again.
            pageIndex++;
        } else {
            String text = getString(AppResources.string.no_data);
            this.messageHelper.showMessage(activity, text);
        }
    }
}
