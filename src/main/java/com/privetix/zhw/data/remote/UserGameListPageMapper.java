/*
 * Maps the all-app-list response for a page and user to a list of UserGameEntity by calling
 * parseUserGamesPage, which uses the alternate user-game type token and not the one parseUserGames
 * uses.
 */
package com.privetix.zhw.data.remote;

import com.privetix.zhw.domain.bean.UserGameEntity;

import java.util.List;

import rx.functions.Func1;

final class UserGameListPageMapper implements Func1<String, List<UserGameEntity>> {

    private final GameRepositoryImpl repository;

    private UserGameListPageMapper(GameRepositoryImpl repository) {
        this.repository = repository;
    }

    public static Func1<String, List<UserGameEntity>> create(GameRepositoryImpl repository) {
        return new UserGameListPageMapper(repository);
    }

    @Override
    public List<UserGameEntity> call(String apiResponse) {
        return repository.parseUserGamesPage(apiResponse);
    }

}
