/*
 * Produces GameStatusApi use cases: create obtains a ThreadExecutor and a PostExecutionThread from
 * the providers, builds the use case and runs the members injector on it, which supplies listener.
 * get defers to create, so a new object comes back every time. deviceId and bid are left null for
 * the caller to set before the observable is built.
 */
package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameStatusApiFactory implements Factory {

    private final MembersInjector<GameStatusApi> membersInjector;

    private final Provider<ThreadExecutor> threadExecutor;

    private final Provider<PostExecutionThread> postExecutionThread;

    @Override
    public Object get() {
        return this.create();
    }

    public GameStatusApiFactory(MembersInjector<GameStatusApi> membersInjector,
            Provider<ThreadExecutor> threadExecutor,
            Provider<PostExecutionThread> postExecutionThread) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert threadExecutor != null;
        this.threadExecutor = threadExecutor;
        assert postExecutionThread != null;
        this.postExecutionThread = postExecutionThread;
    }

    public GameStatusApi create() {
        GameStatusApi instance =
                new GameStatusApi(this.threadExecutor.get(), this.postExecutionThread.get());
        // Injection after construction leaves listener null inside the constructor. queryStatus is
        // only called later, from buildUseCaseObservable.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<GameStatusApi> create(MembersInjector<GameStatusApi> membersInjector,
            Provider<ThreadExecutor> threadExecutor,
            Provider<PostExecutionThread> postExecutionThread) {
        return new GameStatusApiFactory(membersInjector, threadExecutor, postExecutionThread);
    }
}
