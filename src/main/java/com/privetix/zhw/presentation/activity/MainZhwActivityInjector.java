/*
 * Fills MainZhwActivity's downloadPresenter after the BaseMvpActivity-level injector has filled
 * the inherited fields. create is a static factory over the constructor.
 */
package com.privetix.zhw.presentation.activity;

import com.privetix.android.lib.mvp.base.BaseMvpActivity;
import com.privetix.zhw.submodules.download.presenter.DownloadPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainZhwActivityInjector implements MembersInjector<MainZhwActivity> {
    private final MembersInjector<BaseMvpActivity> parentInjector;
    private final Provider<DownloadPresenter> presenterProvider;

    public MainZhwActivityInjector(MembersInjector<BaseMvpActivity> parentInjector,
            Provider<DownloadPresenter> presenterProvider) {
        // Both asserts only check anything when Java assertions are enabled. Otherwise a null
        // provider fails at the first injectMembers call.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MainZhwActivity instance) {
        // Rejects a null target with NullPointerException before either injector step runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.downloadPresenter = presenterProvider.get();
    }

    public static MembersInjector<MainZhwActivity> create(
            MembersInjector<BaseMvpActivity> parentInjector,
            Provider<DownloadPresenter> presenterProvider) {
        return new MainZhwActivityInjector(parentInjector, presenterProvider);
    }
}
