/*
 * Fills a GameDetailActivity's two injected presenters after running the ZhwActivity-level
 * injector, which sets the fields declared higher in the hierarchy. Each call to injectMembers
 * takes a fresh get() from both providers. create is a static factory over the constructor.
 */
package com.privetix.zhw.presentation.activity;

import com.privetix.zhw.presentation.mapper.CoinPresenter;
import com.privetix.zhw.presentation.mapper.GameDetailPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class GameDetailActivityInjector implements MembersInjector<GameDetailActivity> {
    private final MembersInjector<ZhwActivity> parentInjector;
    private final Provider<GameDetailPresenter> presenterProvider;
    /**
     * Supplies the coinPresenter field.
     */
    private final Provider<CoinPresenter> taskPresenterProvider;

    public GameDetailActivityInjector(MembersInjector<ZhwActivity> parentInjector,
            Provider<GameDetailPresenter> presenterProvider,
            Provider<CoinPresenter> taskPresenterProvider) {
        // These asserts only check anything when Java assertions are enabled.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert taskPresenterProvider != null;
        this.taskPresenterProvider = taskPresenterProvider;
    }

    @Override
    public void injectMembers(GameDetailActivity instance) {
        // A null target throws before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order follows the class hierarchy: ZhwActivity's members are filled before this
        // class's own.
        parentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
        instance.coinPresenter = taskPresenterProvider.get();
    }

    public static MembersInjector<GameDetailActivity> create(
            MembersInjector<ZhwActivity> parentInjector,
            Provider<GameDetailPresenter> presenterProvider,
            Provider<CoinPresenter> taskPresenterProvider) {
        return new GameDetailActivityInjector(parentInjector, presenterProvider, taskPresenterProvider);
    }
}
