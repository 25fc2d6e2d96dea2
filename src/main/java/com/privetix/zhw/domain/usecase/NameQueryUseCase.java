package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

/**
 * Calls CoinRepository.addCoin with a name set through setName. The repository is passed to the
 * constructor, so it is present before any setter is called.
 */
public class NameQueryUseCase extends UseCase {
    CoinRepository repository;

    @Inject
    protected NameQueryUseCase(CoinRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * null until setName is called. Read only when the observable is built, so changing it after
     * execute does not affect a run already started.
     */
    String name;

    /**
     * Returns this so the call can be chained with setSubscriber and execute.
     */
    public NameQueryUseCase setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.addCoin(name);
    }
}
