/*
 * Shows the recommended games page inside a MultiViewLayout that switches between a loading view,
 * an error view with a reload button, and the content grid. Creating the view starts a fetch
 * through the home use case with a RecommendSubscriber, which hands the recommended list to the
 * wall presenter. Results arriving through the onReloaded callback go to showRecommend, which
 * binds the grid or falls back to the error view. The presenter is started on resume and stopped
 * on pause.
 */
package com.privetix.android.lib.mvp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.adapter.RecommendPageAdapter;
import com.privetix.zhw.application.wall.presentation.presenter.WallDataPresenter;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.HomePageDataEntity;
import com.privetix.zhw.domain.usecase.HomeUseCase;
import com.privetix.zhw.presentation.activity.ComponentHostActivity;
import com.privetix.zhw.presentation.download.ItemListView;
import com.privetix.zhw.presentation.fragment.BaseFragment2;
import com.privetix.zhw.uikit.MultiViewLayout;
import com.origamilabs.library.views.StaggeredGridView;

import java.util.List;

public class RecommendFragment2 extends BaseFragment2 implements View.OnClickListener, ItemListView {

    /**
     * Package-private, like presenter, because RecommendSubscriber reads both directly to switch
     * views and forward results.
     */
    MultiViewLayout loadingLayout;
    private View rootView;
    private StaggeredGridView gridView;
    private RecommendPageAdapter adapter;

    ComponentHostActivity hostActivity;
    HomeUseCase useCase;
    WallDataPresenter presenter;


    @Override public void onAppended(Object t, Object[] p) {
        onLoadEnd((List) t, p);
    }

    public void onLoadEnd(List<GameEntity> t, Object... p) {
    }

    @Override public void onRefreshed(Object t, Object[] p) {
        onLoadStart((List) t, p);
    }

    public void onLoadStart(List<GameEntity> t, Object... p) {
    }

    @Override public void onReloaded(Object t, Object[] p) {
        showRecommend((List) t, p);

    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a ComponentHostActivity, or this cast fails; both dependencies below
        // come from its component.
        hostActivity = (ComponentHostActivity) getActivity();
        useCase = hostActivity.getAppComponent().provideHomeUseCase();
        presenter = hostActivity.getAppComponent().wallDataPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(AppResources.layout.fragment_recommend_mvp, container, false);
        View errorView = View.inflate(hostActivity, AppResources.layout.view_loading_error, null);
        errorView.findViewById(AppResources.id.btn_data_reload).setOnClickListener(this);
        // Loading view first, error view second, content third
        loadingLayout = MultiViewLayout.MultiViewBuilder.create(hostActivity).setFirstLayout(AppResources.layout.view_loading).setSecondView(errorView).setThirdView(rootView).build();
        // Registers this fragment as the presenter's view before loadData starts the first fetch.
        presenter.setView(this);
        findViews();
        loadData();
        // The MultiViewLayout is returned as the fragment's root so its three views can be
        // switched.
        return loadingLayout;
    }

    private void findViews() {
        gridView = (StaggeredGridView) rootView.findViewById(AppResources.id.ptr_staggereGridView_base);
    }

    private void bindAdapter(HomePageDataEntity homePageDataEntity) {
        adapter = new RecommendPageAdapter(homePageDataEntity, getActivity());
        gridView.setAdapter(adapter);
    }

    private void loadData() {
        // Every load, including a reload from the error view, shows the loading view first, and
        // each run attaches a new RecommendSubscriber.
        loadingLayout.showFirst();
        useCase.setSubscriber(new RecommendSubscriber(this)).execute();
    }

    @Override public void onResume() {
        super.onResume();
        presenter.onStart();
    }

    @Override public void onPause() {
        presenter.onStop();
        super.onPause();
    }

    @Override public void onDestroy() {
        if (useCase != null)
            useCase.unsubscribe();
        // Releases the use case subscription and the presenter's pending work before the fragment
        // is destroyed.
        if (null != presenter) {
            presenter.cancelPending();
        }
        super.onDestroy();
    }

    @Override public void onClick(View v) {
        if (v.getId() == AppResources.id.btn_data_reload) { //重新加载数据
            loadData();
        }
    }

    public void showRecommend(List<GameEntity> listRecommendGames, Object... p) {
        // p[0] must be a HomePageDataEntity, matching the entity that RecommendSubscriber passes
        // to presenter.reload along with the list.
        HomePageDataEntity homePageDataEntity = (HomePageDataEntity) p[0];
        // An empty list shows the error view; a non-empty one is stored on the entity, and each
        // call builds a fresh adapter.
        if (listRecommendGames.size() > 0) {
            homePageDataEntity.setRecommend(listRecommendGames);
            bindAdapter(homePageDataEntity);
            loadingLayout.showThird();
        } else {
            loadingLayout.showSecond();
        }
    }
}
