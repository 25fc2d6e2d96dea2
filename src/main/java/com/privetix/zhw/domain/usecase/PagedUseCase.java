/*
 * Fetches one page of games. setPage and setPageSize store the paging values, and
 * buildUseCaseObservable passes both to the GameRepository given at construction; for example,
 * setPage(2).setPageSize(20) leads to getGamesByPage(2, 20).
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class PagedUseCase extends UseCase {
    GameRepository service;
    /**
     * Both are int fields and default to 0, so an unset page or size is sent as 0.
     */
    int page, pageSize;

    @Inject protected PagedUseCase(
            GameRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override protected Observable buildUseCaseObservable() {
        return service.getGamesByPage(page, pageSize);
    }

    public PagedUseCase setPage(final int page) {
        this.page = page;
        return this;
    }

    public PagedUseCase setPageSize(final int pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
