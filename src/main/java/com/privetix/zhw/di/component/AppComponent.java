/*
 * Declares the earn-coins module's process-wide graph on top of the kit's own AppComponent. It
 * injects ZhwApp and UserManager and exposes the network APIs, the two threading types, the
 * repositories, the install-scan listener and four use cases that activity graphs reuse through
 * ActivityComponent.
 */
package com.privetix.zhw.di.component;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.zhw.ZhwApp;
import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.api.MoneyApi;
import com.privetix.zhw.data.api.OrderApi;
import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.ByNameUseCase;
import com.privetix.zhw.domain.usecase.FollowListUseCase;
import com.privetix.zhw.domain.usecase.NameAndCountUseCase;
import com.privetix.zhw.domain.usecase.TripleArgUseCase;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The earn-coins module's process-wide graph, on top of the kit's: its APIs, repositories,
 * threads, the install-scan listener and the shared use cases.
 */
@Singleton
@Component
public interface AppComponent extends com.welretra.component.AppComponent {

    /**
     * Fills the fields of the module's application object from this graph.
     */
    void injectMembers(ZhwApp zhwApp);

    void injectMembers(UserManager userManager);

    GameApi getDataSource();

    AppApi getDataRepository();

    MoneyApi getMoneyApi();

    OrderApi getOrderApi();

    /**
     * Returns the ThreadExecutor; getDomainSource returns the PostExecutionThread, and
     * getDataSource and getDataRepository return the GameApi and AppApi, so go by return type, not
     * by name.
     */
    ThreadExecutor getDomainRepository();

    PostExecutionThread getDomainSource();

    GameRepository getGameRepository();

    CoinRepository getCoinRepository();

    ApiRepository getApiRepository();

    ScanGameListener getScanGameListener();

    FollowListUseCase getFollowListUseCase();

    TripleArgUseCase getTripleArgUseCase();

    NameAndCountUseCase getNameAndCountUseCase();

    ByNameUseCase getByNameUseCase();
}
