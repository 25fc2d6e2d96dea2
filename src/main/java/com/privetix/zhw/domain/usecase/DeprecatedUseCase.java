/*
 * Deprecated use case that emits whatever CoinRepository.getCoin returns. Unlike NoArgUseCase, it
 * receives the repository through its constructor, so the field is set before any other call.
 */
package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

@Deprecated
public class DeprecatedUseCase extends UseCase {

    /**
     * Assigned once in the constructor and not changed afterwards.
     */
    CoinRepository repository;

    @Inject
    protected DeprecatedUseCase(CoinRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return repository.getCoin();
    }

}
