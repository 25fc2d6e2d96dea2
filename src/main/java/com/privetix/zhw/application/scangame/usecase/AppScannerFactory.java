/*
 * Builds AppScanner use cases: create takes a ThreadExecutor and a PostExecutionThread from their
 * providers, passes them to the constructor, then has the members injector fill the injected
 * fields. get delegates to create, so each lookup returns a new AppScanner. The constructor's
 * non-null asserts run only when assertions are enabled.
 */
package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppScannerFactory implements Factory {

    private final MembersInjector<AppScanner> membersInjector;

    private final Provider<ThreadExecutor> threadExecutor;

    private final Provider<PostExecutionThread> postExecutionThread;

    @Override
    public Object get() {
        return this.create();
    }

    public AppScannerFactory(MembersInjector<AppScanner> membersInjector,
            Provider<ThreadExecutor> threadExecutor,
            Provider<PostExecutionThread> postExecutionThread) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutor != null;
        this.threadExecutor = threadExecutor;
        assert postExecutionThread != null;
        this.postExecutionThread = postExecutionThread;
    }

    public AppScanner create() {
        AppScanner instance =
                new AppScanner(this.threadExecutor.get(), this.postExecutionThread.get());
        // Injection runs after the constructor, so context and listener are still null inside it
        // and are set before the instance is returned.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<AppScanner> create(MembersInjector<AppScanner> membersInjector,
            Provider<ThreadExecutor> threadExecutor,
            Provider<PostExecutionThread> postExecutionThread) {
        return new AppScannerFactory(membersInjector, threadExecutor, postExecutionThread);
    }
}
