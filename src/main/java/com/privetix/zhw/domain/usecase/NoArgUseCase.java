package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

/**
 * 不带参数的 {@link UseCase}
 */
public class NoArgUseCase extends UseCase {

    /**
     * Set by the members injector after construction, so it is null inside the constructor.
     */
    @Inject
    CoinRepository repository;

    /**
     * Emits whatever CoinRepository.getCoin returns, taking no parameters from the caller.
     */
    @Inject
    protected NoArgUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getCoin();
    }
}
