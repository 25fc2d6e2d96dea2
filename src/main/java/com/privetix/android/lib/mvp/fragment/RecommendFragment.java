/*
 * Shows recommended games in a MultiViewLayout with loading, error-with-reload and list states.
 * The first load calls the int query use case with setLimit(1) and passes the result to
 * presenter.reload. Pull-to-refresh repeats setLimit(1) through presenter.refresh, and reaching
 * the list end uses setLimit(pageIndex + 1) through presenter.append. The presenter is given this
 * fragment as its view, and its onReloaded, onRefreshed and onAppended callbacks update the
 * adapter. rootView is kept across view recreation, so setup and the first load run once per
 * instance.
 */
package com.privetix.android.lib.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.adapter.RecommendGameAdapter;
import com.privetix.android.lib.mvp.util.AnalysisUtil;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.views.AutoListView;
import com.privetix.zhw.application.wall.presentation.presenter.WallDataPresenter;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.usecase.IntQueryUseCase;
import com.privetix.zhw.presentation.activity.BaseInjectActivity;
import com.privetix.zhw.presentation.activity.GameDetailActivity;
import com.privetix.zhw.presentation.download.ItemListView;
import com.privetix.zhw.presentation.fragment.BaseFragment2;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.welretra.kit.ui.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment2 implements View.OnClickListener, AdapterView.OnItemClickListener, AutoListView.OnRefreshListener, AutoListView.OnLoadListener, ItemListView {
    /**
     * These fields are package-private because the subscriber classes in this package read them.
     */
    RecommendGameAdapter adapter;
    MultiViewLayout loadingView;
    BaseInjectActivity activity;
    IntQueryUseCase gameRepository;
    WallDataPresenter presenter;
    AutoListView listView;
    private View rootView;
    /**
     * Last page number loaded; load-more passes pageIndex + 1, so after the first page it asks for
     * 2.
     */
    private int pageIndex = 1;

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
        LogUtil.info(tag, "onCreateView()");
        // Setup happens only when no root view exists yet; otherwise the kept view is detached and
        // returned.
        if (rootView == null) {
            rootView = createLoadingView();
            activity = (BaseInjectActivity) getActivity();
            gameRepository = activity.getComponent().intQueryUseCase();
            presenter = activity.getComponent().wallDataPresenter();
            presenter.setView(this);
            initListView();
            reloadData();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    private void initListView() {
        // The list lives in the third layout and is found through the MultiViewLayout root.
        listView = (AutoListView) rootView.findViewById(AppResources.id.lv_recommend_games);
        listView.setOnRefreshListener(this);
        listView.setOnLoadListener(this);
        adapter = new RecommendGameAdapter(new ArrayList<GameEntity>(), getActivity());
        listView.setAdapter(adapter);
        // No header is added here, so the header count in onItemClick is zero, and position 0 is
        // the first game.
        listView.setOnItemClickListener(this);
    }

    private View createLoadingView() {
        View retryView = View.inflate(getActivity(), AppResources.layout.view_loading_error, null);
        bindReloadButton(retryView);
        // First is the loading spinner, second the retry view, third the list layout.
        loadingView = MultiViewLayout.MultiViewBuilder.create(getActivity())
                .setFirstLayout(AppResources.layout.view_loading)
                .setSecondView(retryView)
                .setThirdLayout(AppResources.layout.fragment_money_recommend_games)
                .build();
        return loadingView;
    }

    private void bindReloadButton(View retryView) {
        retryView.findViewById(AppResources.id.btn_data_reload).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the reload button is handled; other clicks are ignored.
        if (i == AppResources.id.btn_data_reload) {
            loadingView.showFirst();
            reloadData();
        }
    }

    @Override
    public void onDestroy() {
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
        // The next page number goes to setLimit; results go through the refresh-named subscriber
        // to presenter.append.
        gameRepository
                .setLimit(pageIndex + 1)
                .setSubscriber(new RecommendRefreshSubscriber(this))
                .execute();
    }

    private void loadFirstPage() {
        // The refresh asks for page 1 again and hands the result to presenter.refresh.
        gameRepository
                .setLimit(1)
                .setSubscriber(new RecommendFirstPageSubscriber(this))
                .execute();
    }

    private void reloadData() {
        loadingView.showFirst();
        // The first load goes through the next-page-named subscriber, which passes results to
        // presenter.reload or shows the error view.
        gameRepository.setLimit(1)
                .setSubscriber(new RecommendNextPageSubscriber(this))
                .execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        position = position - listView.getHeaderViewsCount();
        if (position >= 0) {
            GameEntity entity = (GameEntity) adapter.getItem(position);
            AnalysisUtil.getInstance().onGameClick(getActivity(), entity.getAppId(), entity.getAppName());
            GameDetailActivity.start(getActivity(), entity);
        }
    }

    public void onFirstPageLoaded(List<GameEntity> games, Object... extras) {
        // One or zero games ends further loading. Otherwise the page size is taken from the size
        // of the loaded first page.
        if (games.size() <= 1) {
            listView.finishLoad();
        } else {
            listView.setPageSize(games.size());
        }
        // Unlike the all-games list, the first page replaces the rows, so a retried load does not
        // stack duplicates and resets pageIndex to 1.
        replaceItems(games, new Object[0]);
        loadingView.showThird();
    }

    public void replaceItems(List<GameEntity> data, Object... extras) {
        // The refresh indicator stops before the data is checked.
        listView.finishRefreshNow();
        // A null or empty result keeps the current rows and pageIndex.
        if (data != null && data.size() > 0) {
            adapter.getData().clear();
            adapter.getData().addAll(data);
            pageIndex = 1;//列表加载多页后，再次刷新从第二页开始加载
        }
        // The adapter is notified even when nothing changed, including for null.
        adapter.notifyDataSetChanged();
    }

    public void appendItems(List<GameEntity> data, Object... extras) {
        listView.finishLoad();
        if (data != null && data.size() > 0) {
            adapter.getData().addAll(data);
            adapter.notifyDataSetChanged();
            // pageIndex advances only when rows arrive, so after an empty page the next load-more
            // asks for the same number again.
            pageIndex++;
        } else {
            // The dialog helper is fetched from the app component each time the no-data message is
            // needed.
            DialogHelper messageHelper = activity.getAppComponent().dialogHelper();
            String text = getString(AppResources.string.no_data);
            messageHelper.showMessage(activity, text);
        }
    }
}
