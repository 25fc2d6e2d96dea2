/*
 * Contract for game data, with each method returning an RxJava Observable. It covers the home
 * page, game lists by category, page or user, a single game or its detail, and exchange items and
 * missions for an app. It also covers favorite games, wall display limits and a Bundle for a game.
 */
package com.privetix.zhw.domain.repository;

import android.os.Bundle;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;
import com.privetix.android.lib.mvp.entity.MissionListInfo;
import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.HomePageDataEntity;
import com.privetix.zhw.domain.bean.UserGameEntity;
import com.privetix.zhw.domain.bean.WallMaxShowEntity;

import java.util.List;

import rx.Observable;

public interface GameRepository {
    Observable<HomePageDataEntity> getHomePage();

    Observable<List<GameEntity>> getGamesByCategory(int category);

    Observable<List<GameEntity>> getGamesByPage(int page, int pageSize);

    /**
     * GameListUseCase passes its keyword field as the order argument here.
     */
    Observable<List<UserGameEntity>> getUserGames(int page, String order);

    Observable<GameEntity> getGame(String appid);

    Observable<List<ExchangeItemInfo>> getExchangeItems(String appId, int pointsCost);

    Observable<List<MissionListInfo>> getMissionList(String appId, String userId, int type);

    Observable<WallMaxShowEntity> getWallMaxShow();

    Observable<List<UserGameEntity>> getFavoriteGames(int pn, String sort);

    Observable<GameDetailEntity> getGameDetail(String id);

    Observable<Bundle> getGameBundle(String gameId);
}
