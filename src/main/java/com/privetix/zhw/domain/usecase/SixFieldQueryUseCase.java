/*
 * Sends six string values as one use case. Each chained setter fills one slot, and
 * buildUseCaseObservable passes all six in positional order to ApiRepository.postData.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class SixFieldQueryUseCase extends UseCase {
    /**
     * Every slot starts as null, and any slot left unset is sent as null in its position.
     */
    String firstValue, secondValue, thirdValue, fourthValue, fifthValue, sixthValue;
    ApiRepository service;

    @Inject protected SixFieldQueryUseCase(
            ApiRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Argument order must match the postData parameters, because the six values share one type and
     * a swap would not be caught at compile time.
     */
    @Override protected Observable buildUseCaseObservable() {
        return service.postData(firstValue, secondValue, thirdValue, fourthValue, fifthValue,
                sixthValue);
    }

    /**
     * All six setters return this, so a full request reads setFirstValue(a).setSecondValue(b) and
     * so on up to setSixthValue(f).
     */
    public SixFieldQueryUseCase setFirstValue(String firstValue) {
        this.firstValue = firstValue;
        return this;
    }

    public SixFieldQueryUseCase setSecondValue(String secondValue) {
        this.secondValue = secondValue;
        return this;
    }

    public SixFieldQueryUseCase setThirdValue(String thirdValue) {
        this.thirdValue = thirdValue;
        return this;
    }

    public SixFieldQueryUseCase setFourthValue(String fourthValue) {
        this.fourthValue = fourthValue;
        return this;
    }

    public SixFieldQueryUseCase setFifthValue(String fifthValue) {
        this.fifthValue = fifthValue;
        return this;
    }

    public SixFieldQueryUseCase setSixthValue(String sixthValue) {
        this.sixthValue = sixthValue;
        return this;
    }
}
