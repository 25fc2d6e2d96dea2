/*
 * Maps the status-filtered app-list response string to a list of UserGameEntity through
 * parseUserGames; getUserGames builds a fresh mapper for every request, each bound to the calling
 * repository.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.UserGameEntity;

import java.util.List;

import rx.functions.Func1;

final class UserGameListMapper implements Func1<String, List<UserGameEntity>> {

    private final GameRepositoryImpl repository;

    private UserGameListMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, List<UserGameEntity>> create(GameRepositoryImpl repository) {
        return new UserGameListMapper(repository);
    }

    @Override
    public List<UserGameEntity> call(String apiResponse) {
        return repository.parseUserGames(apiResponse);
    }

}
