/*
 * Dagger factory that builds a GameDetailPresenter with its no-argument constructor and then fills
 * its injected fields through the supplied MembersInjector. get and newPresenter each return a new
 * instance on every call.
 */
package com.privetix.zhw.presentation.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("ConstantConditions")
public final class GamePresenterFactory implements Factory {
    private final MembersInjector<GameDetailPresenter> membersInjector;

    @Override public Object get() {
        return newPresenter();
    }

    public GamePresenterFactory(MembersInjector<GameDetailPresenter> membersInjector) {
        // Checked only when JVM assertions are enabled; otherwise a null injector fails later in
        // newPresenter.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public GameDetailPresenter newPresenter() {
        // activity and detailUseCase stay null until injectMembers runs.
        GameDetailPresenter instance = new GameDetailPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the given injector in a new factory.
     */
    public static Factory<GameDetailPresenter> create(MembersInjector<GameDetailPresenter> membersInjector) {
        return new GamePresenterFactory(membersInjector);
    }
}
