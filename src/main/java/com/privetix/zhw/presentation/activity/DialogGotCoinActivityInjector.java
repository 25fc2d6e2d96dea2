/*
 * Fills a DialogGotCoinActivity's injected fields. The ZhwActivity-level injector runs first, and
 * then presenter is set from a new get() on the provider. create is a static factory taking the
 * same arguments as the constructor.
 */
package com.privetix.zhw.presentation.activity;

import com.privetix.zhw.presentation.mapper.MissionPresenter;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class DialogGotCoinActivityInjector implements MembersInjector<DialogGotCoinActivity> {
    private final MembersInjector<ZhwActivity> parentInjector;
    private final Provider<MissionPresenter> presenterProvider;

    public DialogGotCoinActivityInjector(MembersInjector<ZhwActivity> parentInjector,
            Provider<MissionPresenter> presenterProvider) {
        // These asserts only run when Java assertions are enabled. Otherwise a null provider fails
        // later, in injectMembers.
        assert parentInjector != null;
        this.parentInjector = parentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(DialogGotCoinActivity instance) {
        // A null target fails fast with NullPointerException before any provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        parentInjector.injectMembers(instance);
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<DialogGotCoinActivity> create(
            MembersInjector<ZhwActivity> parentInjector,
            Provider<MissionPresenter> presenterProvider) {
        return new DialogGotCoinActivityInjector(parentInjector, presenterProvider);
    }
}
