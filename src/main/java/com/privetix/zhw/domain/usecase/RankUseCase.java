/*
 * Requests favorite games for a page and a keyword. The setters store page and keyword, and
 * buildUseCaseObservable passes them in that order to GameRepository.getFavoriteGames.
 */
package com.privetix.zhw.domain.usecase;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import javax.inject.Inject;

import rx.Observable;

public class RankUseCase extends UseCase {
    GameRepository service;
    /**
     * Defaults to 0 when setPage is never called.
     */
    int page;
    /**
     * Stays null unless setKeyword is called, and is then passed on as null.
     */
    String keyword;

    @Inject protected RankUseCase(
            GameRepository service,
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.service = service;
    }

    @Override protected Observable buildUseCaseObservable() {
        return service.getFavoriteGames(page, keyword);
    }

    public RankUseCase setPage(final int page) {
        this.page = page;
        return this;
    }

    public RankUseCase setKeyword(final String keyword) {
        this.keyword = keyword;
        return this;
    }
}
