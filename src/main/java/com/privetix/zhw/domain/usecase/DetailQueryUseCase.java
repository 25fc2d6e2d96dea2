/*
 * Turns a three-string request into a use case. The chained setters fill firstValue, secondValue
 * and thirdValue, and buildUseCaseObservable passes them, in that order, to
 * ApiRepository.submitRequest together with the repository given at construction.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class DetailQueryUseCase extends UseCase {
    /**
     * All three start as null, and any value not set before buildUseCaseObservable runs is passed
     * as null.
     */
    String firstValue, secondValue, thirdValue;
    ApiRepository service;

    @Inject protected DetailQueryUseCase(
            ApiRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override protected Observable buildUseCaseObservable() {
        return service.submitRequest(firstValue, secondValue, thirdValue);
    }

    /**
     * Each setter returns this so the calls chain, as in
     * setFirstValue(a).setSecondValue(b).setThirdValue(c).
     */
    public DetailQueryUseCase setFirstValue(String firstValue) {
        this.firstValue = firstValue;
        return this;
    }

    public DetailQueryUseCase setSecondValue(String secondValue) {
        this.secondValue = secondValue;
        return this;
    }

    public DetailQueryUseCase setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
        return this;
    }
}
