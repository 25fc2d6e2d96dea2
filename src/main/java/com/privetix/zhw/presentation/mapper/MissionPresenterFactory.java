/*
 * Dagger factory creating a MissionPresenter with its no-argument constructor and then injecting
 * its fields through the given MembersInjector. Each get returns a new instance.
 */
package com.privetix.zhw.presentation.mapper;

import dagger.MembersInjector;
import dagger.internal.Factory;

@SuppressWarnings("ConstantConditions")
public final class MissionPresenterFactory implements Factory {
    private final MembersInjector<MissionPresenter> membersInjector;

    @Override public Object get() {
        return newPresenter();
    }

    public MissionPresenterFactory(MembersInjector<MissionPresenter> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public MissionPresenter newPresenter() {
        // activity, scanGameService and storage stay null until injectMembers runs on the next
        // line.
        MissionPresenter instance = new MissionPresenter();
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MissionPresenter> create(MembersInjector<MissionPresenter> membersInjector) {
        return new MissionPresenterFactory(membersInjector);
    }
}
