/*
 * Rx map function applied to the app-detail response: each emitted string goes to the repository's
 * parseGameDetail, and any exception it throws ends the stream with an error.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.GameDetailEntity;

import rx.functions.Func1;

final class GameDetailMapper implements Func1<String, GameDetailEntity> {

    private final GameRepositoryImpl repository;

    private GameDetailMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, GameDetailEntity> create(GameRepositoryImpl repository) {
        return new GameDetailMapper(repository);
    }

    @Override
    public GameDetailEntity call(String apiResponse) {
        return repository.parseGameDetail(apiResponse);
    }

}
