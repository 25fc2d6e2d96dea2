/*
 * Loads the home page as a use case: buildUseCaseObservable returns GameRepository.getHomePage,
 * taking no input from the caller.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class HomeUseCase extends UseCase {
    /**
     * Filled by field injection after construction, so it is still null inside the constructor and
     * until injection completes.
     */
    @Inject GameRepository service;

    @Inject protected HomeUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override protected Observable buildUseCaseObservable() {
        return service.getHomePage();
    }
}
