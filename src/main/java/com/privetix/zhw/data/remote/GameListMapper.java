/*
 * Maps the category recommendation response string to a list of GameEntity by calling
 * parseGameList on the repository; create returns a new mapper on each call, bound to the given
 * repository.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.GameEntity;

import java.util.List;

import rx.functions.Func1;

final class GameListMapper implements Func1<String, List<GameEntity>> {

    private final GameRepositoryImpl repository;

    private GameListMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, List<GameEntity>> create(GameRepositoryImpl repository) {
        return new GameListMapper(repository);
    }

    @Override
    public List<GameEntity> call(String payload) {
        return repository.parseGameList(payload);
    }

}
