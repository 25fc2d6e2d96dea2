/*
 * Asks GameRepository for games by category, passing an integer limit. Callers set the limit, then
 * execute through the UseCase base. The repository comes in through the constructor.
 */
package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

public class IntQueryUseCase extends UseCase {
    GameRepository repository;

    @Inject
    protected IntQueryUseCase(GameRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * An int field, so it is 0 if setLimit is never called, and that 0 goes to the repository
     * unchanged.
     */
    int limit;

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getGamesByCategory(limit);
    }

    /**
     * Returns this so the setter can be chained before execute.
     */
    public IntQueryUseCase setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
