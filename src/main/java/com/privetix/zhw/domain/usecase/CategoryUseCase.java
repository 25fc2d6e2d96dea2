/*
 * Wraps a favorite toggle as a use case. Callers set keyword and enabled through chained setters,
 * and buildUseCaseObservable then hands both to the ApiRepository given at construction.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.ApiRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class CategoryUseCase extends UseCase {
    String keyword;
    /**
     * Starts as false, so a caller that never calls setEnabled sends false.
     */
    boolean enabled = false;
    ApiRepository service;
    @Inject protected CategoryUseCase(
            ApiRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    /**
     * Reads keyword and enabled each time it runs, so the setters must be called before this; a
     * keyword never set goes out as null.
     */
    @Override protected Observable buildUseCaseObservable() {
        return service.toggleFavorite(keyword, enabled);
    }

    public CategoryUseCase setKeyword(final String keyword) {
        this.keyword = keyword;
        return this;
    }

    public CategoryUseCase setEnabled(final boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
