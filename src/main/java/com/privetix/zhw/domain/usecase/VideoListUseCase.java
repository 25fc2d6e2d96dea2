/*
 * Lists merchandise by category and page size. The setters store category and pageSize, and
 * buildUseCaseObservable passes category, pageSize and page to the injected MerchandiseRepository;
 * for example, setCategory("x").setPageSize(10) calls fetchMerchandise("x", 10, "0").
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.data.remote.MerchandiseRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class VideoListUseCase extends UseCase {

    /**
     * Supplied by field injection, so it is null between construction and the members injector's
     * run.
     */
    @Inject MerchandiseRepository repository;
    /**
     * An int field, 0 until setPageSize is called.
     */
    int pageSize;
    /**
     * Both start non-null; page has no setter here, and category is "all" until setCategory
     * replaces it.
     */
    String page="0", category="all";

    @Inject protected VideoListUseCase(
        ThreadExecutor threadExecutor,
        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override protected Observable buildUseCaseObservable() {
        return repository.fetchMerchandise(category, pageSize, page);
    }

    public VideoListUseCase setCategory(final String category) {
        this.category = category;
        return this;
    }

    public VideoListUseCase setPageSize(final int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
