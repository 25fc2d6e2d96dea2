/*
 * Creates InstallWatcher objects: create builds a new instance with the no-argument constructor,
 * then passes it to the members injector, which fills its injected fields before it is returned.
 * get does the same, so each call gives a fresh object.
 */
package com.privetix.zhw.application.scangame;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ScanGameFactory implements Factory {

    private final MembersInjector<InstallWatcher> membersInjector;

    @Override
    public Object get() {
        return this.create();
    }

    public ScanGameFactory(MembersInjector<InstallWatcher> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    public InstallWatcher create() {
        InstallWatcher instance = new InstallWatcher();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<InstallWatcher> create(MembersInjector<InstallWatcher> membersInjector){
        return new ScanGameFactory(membersInjector);
    }
}
