/*
 * Use case that asks GameRepository for a user's game list. Callers set page and keyword through
 * the chained setters before the observable is built, because buildUseCaseObservable reads those
 * fields only at the moment it is called.
 */
package com.privetix.zhw.domain.usecase;

import javax.inject.Inject;

import com.privetix.zhw.domain.repository.GameRepository;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;

import rx.Observable;

public class GameListUseCase extends UseCase {

    int page;
    String keyword;
    GameRepository repository;

    @Inject
    protected GameListUseCase(GameRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // keyword goes in as the order argument. If the setters were never called, page is 0 and
        // keyword is null.
        return repository.getUserGames(page, keyword);
    }

    public GameListUseCase setPage(int page) {
        this.page = page;
        return this;
    }

    public GameListUseCase setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
