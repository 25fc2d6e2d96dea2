/*
 * Game data repository: each query calls one API endpoint and returns an RxJava Observable. Apart
 * from getGame, which returns the GameApi result unchanged, every query maps the raw response
 * string through a small mapper class that calls back into a package-private parse method here.
 * Each parse method deserializes into ApiResponse<T> using a TypeToken subclass for T and hands
 * the result to SubscriberResponseHandler.unwrap, whose value is what gets emitted. Exceptions
 * thrown while mapping reach subscribers through onError.
 */
package com.privetix.zhw.data.remote;

import android.os.Bundle;

import com.privetix.android.lib.mvp.entity.ExchangeItemInfo;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.entity.MissionListInfo;
import com.privetix.android.lib.mvp.response.ApiResponse;
import com.privetix.zhw.data.exception.BusinessLogicException;
import com.privetix.zhw.data.api.AppApi;
import com.privetix.zhw.data.api.GameApi;
import com.privetix.zhw.data.network.response.SubscriberResponseHandler;
import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.HomePageDataEntity;
import com.privetix.zhw.domain.bean.UserGameEntity;
import com.privetix.zhw.domain.bean.WallMaxShowEntity;
import com.privetix.zhw.domain.repository.GameRepository;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

/**
 * One shared instance within the injecting component's singleton scope; its only state is the two
 * injected APIs.
 */
@Singleton
public class GameRepositoryImpl implements GameRepository {

    /**
     * Field-injected after the constructor runs, so no query method may be called on an instance
     * Dagger has not finished injecting.
     */
    @Inject
    GameApi gameApi;

    @Inject
    AppApi appApi;

    /**
     * Empty constructor marked for injection so Dagger can build the class and then set gameApi
     * and appApi.
     */
    @Inject
    public GameRepositoryImpl() {

    }

    @Override
    public Observable<GameEntity> getGame(String id) {
        return gameApi.getGame(id);
    }

    @Override
    public Observable<GameDetailEntity> getGameDetail(String id) {
        return appApi.getAppDetail(id).map(GameDetailMapper.create(this));
    }

    /**
     * Called from GameDetailMapper for each emitted response; the TypeToken subclass keeps
     * GameDetailEntity as the payload type, which a plain class literal would lose to erasure.
     */
    final GameDetailEntity parseGameDetail(String payload) {
        ApiResponse<GameDetailEntity> apiResponse = ApiResponse.fromJson(payload, new GameDetailTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    /**
     * The category argument goes straight to the recommend-page endpoint with no range check here.
     */
    @Override
    public Observable<List<GameEntity>> getGamesByCategory(int category) {
        return appApi.getRecommendPage(category).map(GameListMapper.create(this));
    }

    final List<GameEntity> parseGameList(String payload) {
        ApiResponse<List<GameEntity>> apiResponse = ApiResponse.fromJson(payload, new GameListTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    /**
     * Paging values pass unchanged to the all-apps endpoint, with a separate mapper and type token
     * from the category query.
     */
    @Override
    public Observable<List<GameEntity>> getGamesByPage(int page, int pageSize) {
        return appApi.getAllApps(page, pageSize).map(GameListPageMapper.create(this));
    }

    final List<GameEntity> parseGameListPage(String payload) {
        ApiResponse<List<GameEntity>> apiResponse = ApiResponse.fromJson(payload, new GameListAltTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<List<UserGameEntity>> getUserGames(int status, String attachment){
        return appApi.getAppList(status, attachment).map(UserGameListMapper.create(this));
    }

    final List<UserGameEntity> parseUserGames(String payload) {
        ApiResponse<List<UserGameEntity>> apiResponse = ApiResponse.fromJson(payload, new UserGameListTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<List<UserGameEntity>> getFavoriteGames(int page, String userId) {
        return appApi.getAllAppList(page,userId).map(UserGameListPageMapper.create(this));
    }

    final List<UserGameEntity> parseUserGamesPage(String payload) {
        ApiResponse<List<UserGameEntity>> apiResponse = ApiResponse.fromJson(payload, new UserGameListAltTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<HomePageDataEntity> getHomePage() {
        return appApi.getIndex().map(HomePageMapper.create(this));
    }

    final HomePageDataEntity parseHomePage(String payload) {
        ApiResponse<HomePageDataEntity> apiResponse = ApiResponse.fromJson(payload, new HomePageTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<WallMaxShowEntity> getWallMaxShow() {
        return appApi.getMaxShow().map(WallMaxShowMapper.create(this));
    }

    final WallMaxShowEntity parseWallMaxShow(String payload) {
        ApiResponse<WallMaxShowEntity> apiResponse = ApiResponse.fromJson(payload, new WallMaxShowTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<List<MissionListInfo>> getMissionList(String gameid, String taskType, int page) {
        return appApi.getTaskLog(gameid, taskType, page).map(MissionListMapper.create(this));
    }

    final List<MissionListInfo> parseMissionList(String payload) {
        ApiResponse<List<MissionListInfo>> apiResponse = ApiResponse.fromJson(payload, new MissionListTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<List<ExchangeItemInfo>> getExchangeItems(String gameid, int page) {
        return appApi.getOrderList(gameid, page).map(ExchangeItemListMapper.create(this));
    }

    final List<ExchangeItemInfo> parseExchangeItems(String payload) {
        ApiResponse<List<ExchangeItemInfo>> apiResponse = ApiResponse.fromJson(payload, new ExchangeItemTypeToken(this));
        return SubscriberResponseHandler.unwrap(apiResponse);
    }

    @Override
    public Observable<Bundle> getGameBundle(String id) {
        // The bundle parser is static, so one shared mapper is used and none is bound to this
        // repository.
        return appApi.getProductDetail(id).map(ExchangeMapper.getInstance());
    }

    // Builds a bundle from the "user" fields and the optional "product" of the response
    static Bundle parseExchangeBundle(String payload) {
        Gson gson = new Gson();
        try {
            // Unlike the other parsers, this one reads the payload with org.json and not
            // ApiResponse.fromJson; malformed JSON throws JSONException here and is handled by the
            // catch below.
            JSONObject jsonObject = new JSONObject(payload);
            // a missing code counts as failure
            int code = jsonObject.isNull("code") ? -1 : jsonObject.optInt("code");
            // Only code 0 continues; for example, a response with code 1001 and msg "x" throws
            // BusinessLogicException carrying "x" and 1001 to the subscriber.
            if (code != 0) {
                String msg = jsonObject.optString("msg");
                throw new BusinessLogicException("" + msg, null, code);
            }

            JSONObject userJsonObject = jsonObject.optJSONObject("user");
            Bundle data = new Bundle();
            // optString yields an empty string for an absent key, so a user object lacking, say,
            // address still produces a bundle with address set to "".
            data.putString("point", userJsonObject.optString("point"));
            data.putString("pointName", userJsonObject.optString("pointName"));
            data.putString("name", userJsonObject.optString("name"));
            data.putString("mobilePhone", userJsonObject.optString("mobilePhone"));
            data.putString("address", userJsonObject.optString("address"));

            // optJSONObject returns null when product is missing or not an object, and the bundle
            // then stores null under product.
            JSONObject productJsonObject = jsonObject.optJSONObject("product");
            MerchandiseEntity merchandise = null;
            if (productJsonObject != null) {
                merchandise = new MerchandiseEntity(productJsonObject);
            }

            data.putParcelable("product", merchandise);
            return data;
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BusinessLogicException("数据解析异常", null, -1);
        }
    }
}
