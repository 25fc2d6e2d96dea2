/*
 * Maps the paged all-apps response string to a list of GameEntity through parseGameListPage; it
 * differs from the category mapper only in the parser it calls, which uses its own type token.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.functions.Func1;

final class GameListPageMapper implements Func1<String, List<GameEntity>> {

    private final GameRepositoryImpl repository;

    private GameListPageMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, List<GameEntity>> create(GameRepositoryImpl repository) {
        return new GameListPageMapper(repository);
    }

    @Override
    public List<GameEntity> call(String apiResponse) {
        return repository.parseGameListPage(apiResponse);
    }

}
