/*
 * Asks GameRepository for exchange items, using a name and a count. Both values are set through
 * chained setters before execute. The repository is field-injected after construction, so it is
 * null until injection runs.
 */
package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

public class NameAndCountUseCase extends UseCase {
    @Inject
    GameRepository repository;

    @Inject
    protected NameAndCountUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * null until setName is called. Read only when execute builds the observable.
     */
    private String name;
    /**
     * Defaults to 0 and is passed through unchanged when setCount is skipped.
     */
    private int count;

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getExchangeItems(name, count);
    }

    /**
     * Both setters return this, so they can be chained in either order before execute.
     */
    public NameAndCountUseCase setName(String name) {
        this.name = name;
        return this;
    }

    public NameAndCountUseCase setCount(int count) {
        this.count = count;
        return this;
    }

}
