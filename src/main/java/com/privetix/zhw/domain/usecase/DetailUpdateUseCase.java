/*
 * Turns a three-string submission into a use case. The chained setters fill firstValue,
 * secondValue and thirdValue, and buildUseCaseObservable forwards them in that order to
 * ApiRepository.submitResult.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class DetailUpdateUseCase extends UseCase {
    /**
     * Each value stays null until its setter is called, and a null is forwarded unchanged when the
     * observable is built.
     */
    String firstValue, secondValue, thirdValue;
    ApiRepository service;

    @Inject protected DetailUpdateUseCase(
            ApiRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Fields are read at build time rather than when they are set, so a later setter call changes
     * what the next build sends.
     */
    @Override protected Observable buildUseCaseObservable() {
        return service.submitResult(firstValue, secondValue, thirdValue);
    }

    public DetailUpdateUseCase setFirstValue(String firstValue) {
        this.firstValue = firstValue;
        return this;
    }

    public DetailUpdateUseCase setSecondValue(String secondValue) {
        this.secondValue = secondValue;
        return this;
    }

    public DetailUpdateUseCase setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
        return this;
    }
}
