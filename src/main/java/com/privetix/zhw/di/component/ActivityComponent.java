/*
 * Declares what one activity's graph hands out. It depends on AppComponent and also extends it, so
 * an implementation must serve every app-graph accessor as well as the activity-scoped presenters
 * and use cases listed here. It must also fill the fields of three activities through inject.
 */
package com.privetix.zhw.di.component;

import android.app.Activity;

import com.privetix.zhw.application.wall.presentation.presenter.WallDataPresenter;
import com.privetix.zhw.domain.usecase.HomeUseCase;
import com.privetix.zhw.domain.usecase.IntQueryUseCase;
import com.privetix.zhw.domain.usecase.NameQueryUseCase;
import com.privetix.zhw.domain.usecase.PagedUseCase;
import com.privetix.zhw.domain.usecase.QueryUseCase;
import com.privetix.zhw.domain.usecase.SixFieldQueryUseCase;
import com.privetix.zhw.domain.usecase.VideoListUseCase;
import com.privetix.zhw.presentation.activity.DialogGotCoinActivity;
import com.privetix.zhw.presentation.activity.GameDetailActivity;
import com.privetix.zhw.presentation.activity.MainZhwActivity;
import com.privetix.zhw.presentation.mapper.CoinPresenter;
import com.privetix.zhw.presentation.mapper.PhoneBindPresenter;
import com.welretra.ioc.ForActivity;

import dagger.Component;

/**
 * One activity's graph: the app graph plus the presenters and use cases that live as long as the
 * activity.
 */
@ForActivity
@Component(dependencies = AppComponent.class)
public interface ActivityComponent extends AppComponent {

    /**
     * The activity whose ActivityProvidesModule was given when this graph was built.
     */
    Activity activity();

    QueryUseCase queryUseCase();

    CoinPresenter coinPresenter();

    SixFieldQueryUseCase sixFieldQueryUseCase();

    PhoneBindPresenter phoneBindPresenter();

    NameQueryUseCase nameQueryUseCase();

    HomeUseCase provideHomeUseCase();

    WallDataPresenter wallDataPresenter();

    IntQueryUseCase intQueryUseCase();

    PagedUseCase pagedUseCase();

    VideoListUseCase videoListUseCase();

    /**
     * Each inject fills the given activity's fields from this graph, so the presenters it receives
     * are the ones this component caches.
     */
    void inject(GameDetailActivity activity);

    void inject(DialogGotCoinActivity activity);

    void inject(MainZhwActivity activity);
}
