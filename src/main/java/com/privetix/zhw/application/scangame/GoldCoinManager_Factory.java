/*
 * Builds a GoldCoinManager with its no-argument constructor, then has the members injector fill
 * its fields before handing it out.
 */
package com.privetix.zhw.application.scangame;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds a GoldCoinManager and fills its members.
 */
public final class GoldCoinManager_Factory implements Factory<GoldCoinManager> {
    private final MembersInjector<GoldCoinManager> membersInjector;

    public GoldCoinManager_Factory(MembersInjector<GoldCoinManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    @Override
    public GoldCoinManager get() {
        GoldCoinManager instance = new GoldCoinManager();
        // Fields are filled before the return, so a caller never gets a manager whose context or
        // APIs are still unset.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GoldCoinManager> create(MembersInjector<GoldCoinManager> membersInjector) {
        return new GoldCoinManager_Factory(membersInjector);
    }
}
