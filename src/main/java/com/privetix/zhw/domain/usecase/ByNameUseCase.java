/*
 * Asks GameRepository for a game bundle by name. Callers set the name and then execute through the
 * UseCase base. The repository arrives by field injection after construction, so the observable
 * cannot be built before injection finishes.
 */
package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

public class ByNameUseCase extends UseCase {

    @Inject
    GameRepository repository;

    @Inject
    protected ByNameUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Read only when execute builds the observable, and null until setName is called.
     */
    private String name;

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getGameBundle(name);
    }

    /**
     * Returns this so the call can be chained with setSubscriber and execute.
     */
    public ByNameUseCase setName(String name) {
        this.name = name;
        return this;
    }
}
