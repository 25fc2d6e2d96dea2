/*
 * A parameterless use case whose observable comes straight from GameRepository.getWallMaxShow.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class FollowListUseCase extends UseCase {
    /**
     * Set by field injection rather than by the constructor, so it is null until a members
     * injector runs; building the observable before that throws NullPointerException.
     */
    @Inject
    GameRepository source;

    @Override protected Observable buildUseCaseObservable() {
        return source.getWallMaxShow();
    }

    @Inject protected FollowListUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }
}
