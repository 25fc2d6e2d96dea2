/*
 * Wraps a CoinRepository.moveCoin call as a use case. buildUseCaseObservable passes page and
 * keyword, and only keyword can be changed here, through setKeyword.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.CoinRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class TypeQueryUseCase extends UseCase {
    CoinRepository service;
    /**
     * Both start as non-null strings; page keeps its initial "0" in this class, since no method
     * here assigns it.
     */
    String page = "0", keyword = "";

    @Inject protected TypeQueryUseCase(
            CoinRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override protected Observable buildUseCaseObservable() {
        return service.moveCoin(page, keyword);
    }

    public TypeQueryUseCase setKeyword(final String keyword) {
        this.keyword = keyword;
        return this;
    }
}
