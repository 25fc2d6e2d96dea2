/*
 * WallProvider for the DIANRU wall, built on the DRSdk. initialize must run first: it sets up the
 * SDK, keeps the application context and reads the search cap from preferences. loadWalls asks the
 * SDK for data, and its DianRuCallback passes the reply back through parseResponse and
 * toGameEntities. The parsed ads end up in dianRuEntities and the converted games in gameEntities.
 * prepareGame, openGame and loadDetail look ads up in dianRuEntities by ad id, so they find
 * nothing until a reply has been parsed.
 */
package com.privetix.zhw.application.wall;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.domain.bean.DianRuWallEntity;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.domain.bean.WallExtraEntity;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.privetix.zhw.submodules.download.apk.ApkDownloader;
import com.privetix.zhw.util.CollectionUtils;
import com.privetix.zhw.util.StringUtils2;
import com.yql.dr.sdk.DRSdk;
import com.yql.dr.util.DRParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DianRuWall implements WallProvider {
    final String tag = getClass().getSimpleName();
    private Context context;
    private List<WallExtraEntity> extraEntities;
    /**
     * The list starts empty, so lookups made before the first parsed reply return null instead of
     * failing.
     */
    private List<DianRuWallEntity> dianRuEntities = new ArrayList<>();
    //缓存列表
    List<GameEntity> gameEntities;
    /**
     * Cap on how many games search keeps per bucket, read under the key dianru from the
     * walls_count preferences, with a default of 4.
     */
    int maxCount;

    @Override
    public void initialize(Activity activity) {
        DRSdk.initialize(activity, false, SimUtil.getDeviceId(activity));
        this.context = activity.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences("walls_count", Context.MODE_PRIVATE);
        maxCount = sharedPreferences.getInt("dianru", 4);
    }

    @Override
    public void loadWalls(List<WallExtraEntity> wallExtras, Listener callback) {
        this.extraEntities = wallExtras;
        // Any throwable from the SDK call is caught and answered with an empty list, so the
        // listener still hears from this wall.
        try {
            DRSdk.getData(1, context, new DianRuCallback(this, wallExtras, callback));
        } catch (Throwable throwable) {
            LogUtil.exception(tag, "点入加载数据失败", throwable);
            callback.onLoaded(Walls.Wall.DIANRU, CollectionUtils.asList(new GameEntity[0]));
        }
    }

    /**
     * Converts one to one and in order, so the result is the same size as the parsed list, and an
     * empty reply gives an empty list.
     */
    List<GameEntity> toGameEntities(List<DianRuWallEntity> data) {
        List<GameEntity> gameEntities = new ArrayList<>();
        for (DianRuWallEntity dianRuWallEntity : data) {
            gameEntities.add(toGameEntity(dianRuWallEntity));
        }

        return gameEntities;
    }

    private GameEntity toGameEntity(DianRuWallEntity dianRuWallEntity) {
        GameEntity gameEntity = new GameEntity();
        gameEntity.setWallId(dianRuWallEntity.getAdId());
        gameEntity.setIntroduce(dianRuWallEntity.getIntro());
        gameEntity.setUsers("" + dianRuWallEntity.getActiveNum());
        gameEntity.setCover(dianRuWallEntity.getImages());

        gameEntity.setIcon(dianRuWallEntity.getIcon());
        // Concatenating with an empty string turns a null title into the text "null" rather than
        // null.
        gameEntity.setAppName("" + dianRuWallEntity.getTitle());
        gameEntity.setAwards("" + dianRuWallEntity.getScore());
        gameEntity.setLinkAndroid(dianRuWallEntity.getUrl());
        gameEntity.setSize(dianRuWallEntity.getSize());
        // Tagging the game with the DIANRU ordinal lets Walls.Wall.touch route later clicks back
        // to this provider.
        gameEntity.setWallType(Walls.Wall.DIANRU.getValue());
        gameEntity.setPackName(dianRuWallEntity.getPackageName());

        return gameEntity;
    }

    /**
     * Collects shallow ads from the table object's free and score arrays as types 1 and 2, then
     * deep ads from the deep object's ads array as type 3, in that order; any missing part is
     * skipped. Only the JSONObject constructor can throw here, so an unparseable reply yields an
     * empty list. For example, a reply with two free entries, one score entry and no deep object
     * gives three entities typed 1, 1 and 2.
     */
    List<DianRuWallEntity> parseResponse(String response, List<WallExtraEntity> wallExtras) {
        List<DianRuWallEntity> data = new ArrayList<>();

        try {
            JSONObject parent = new JSONObject(response);

            String showType = parent.optString("unit");
            JSONObject optJsonObject = parent.optJSONObject("table");
            JSONObject optJsonObject2 = parent.optJSONObject("deep");
            //解析浅度
            if (optJsonObject != null) {
                JSONArray freeArray = optJsonObject.optJSONArray("free");
                JSONArray scoreArray = optJsonObject.optJSONArray("score");

                if (freeArray != null) {
                    data.addAll(this.parseArray(freeArray, wallExtras, 1));
                }

                if (scoreArray != null) {
                    data.addAll(this.parseArray(scoreArray, wallExtras, 2));
                }
            }

            //解析深度
            if (optJsonObject2 != null) {
                JSONArray adsArray = optJsonObject2.optJSONArray("ads");
                if (adsArray != null) {
                    data.addAll(this.parseArray(adsArray, wallExtras, 3));
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The new list replaces dianRuEntities as a whole, so later lookups see only the ads from
        // the most recent reply.
        dianRuEntities = data;
        return dianRuEntities;
    }

    /**
     * Elements that are not JSON objects are skipped; each object becomes a DianRuWallEntity
     * tagged with the given type.
     */
    private List<DianRuWallEntity> parseArray(JSONArray array, List<WallExtraEntity> wallExtras, int type) {
        List<DianRuWallEntity> data = new ArrayList<DianRuWallEntity>();

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                DianRuWallEntity dianRuWallEntity = new DianRuWallEntity(obj);
                if (dianRuWallEntity != null) {
                    dianRuWallEntity.setAdType(type);
                    data.add(dianRuWallEntity);
                }
            }
        }
        return data;
    }

    @Override
    public void clearWalls() {

    }

    /**
     * Reports a click to the SDK for the matching ad; if no parsed ad has the game's wall id,
     * nothing is sent.
     */
    @Override
    public void prepareGame(Context context, GameEntity item) {
        DianRuWallEntity mWallEntity = this.findEntity(item);
        if (mWallEntity != null) {
            DRParams params = new DRParams();
            params.put("type", 1);
            params.put("cid", mWallEntity.getCid());
            params.put("adid", mWallEntity.getAdId());
            DRSdk.onAdClicked(params, context);
        }
    }

    /**
     * If the ad is known, it reports the jump to the SDK with the ad's package, run time and
     * activation figures. In every case it then starts the ordinary APK download through
     * ApkDownloader, even when the ad is unknown.
     */
    @Override
    public void openGame(Activity activity, GameEntity item) {
        DianRuWallEntity mWallEntity = this.findEntity(item);
        if (mWallEntity != null) {
            DRParams params = new DRParams();
            params.put("type", 1);
            params.put("cid", mWallEntity.getCid());
            params.put("adid", mWallEntity.getAdId());
            params.put("process_name", mWallEntity.getPackageName());
            params.put("runtime", mWallEntity.getRunTime());
            params.put("active_num", mWallEntity.getActiveNum());
            params.put("active_time", mWallEntity.getActiveTime());
            DRSdk.onAdJumped(params, activity);
        }

        //点入跳转到Android普通下载
        ApkDownloader.downloadGame(activity, item);
    }

    private DianRuWallEntity findEntity(GameEntity item) {
        DianRuWallEntity mWallEntity = null;

        for (DianRuWallEntity dianRuWallEntity : dianRuEntities) {
            if (dianRuWallEntity.getAdId().equals(item.getWallId())) {
                mWallEntity = dianRuWallEntity;
                break;
            }
        }

        return mWallEntity;
    }

    @Override
    public void loadDetail(GameTasksView curMain, DownloadLoadingView progress, GameEntity item) {
        // Shows the error view if the ad is unknown; otherwise the HTTP callback decides the final
        // state.
        progress.showLoading();

        // Uses the checked lookup, which skips ads with an empty id, and fetches the ad's Android
        // URL with a DianRuDetailCallback that is given this provider, the game and both views.
        DianRuWallEntity detailEntity = this.findEntityChecked(item);
        if (detailEntity == null) {
            progress.showError();
        } else {
            AppComponents.getComponent().httpClient()
                    .get(detailEntity.getAndroidUrl(), null, new DianRuDetailCallback(this, item, curMain, progress));
        }
    }

    @Override
    public List<GameEntity> getGames() {
        // Stays null until the first DianRuCallback reply, because the catch path in loadWalls
        // does not set it.
        return gameEntities;
    }

    /**
     * Keeps, in bucket order, the games from data whose wall id matches a cached bucket entry,
     * stopping once searchedCount reaches maxCount, and then replaces the bucket's contents with
     * them. searchedCount carries over between calls. With maxCount 4, a bucket that has already
     * counted 3 keeps at most one more match, and a bucket already at 4 is simply emptied.
     */
    @Override
    public void search(Walls.WallBucket bucket, List<GameEntity> data) {
        if (bucket.searchedCount < maxCount) {
            LogUtil.info(tag, "searchData toSearch:" + bucket.entities.size());
            List<GameEntity> entities = new ArrayList<>();
            for (GameEntity cacheGame : bucket.entities) {
                for (GameEntity target : data) {
                    LogUtil.info(tag, "searchData:" + cacheGame.getWallId() + " : " + target.getWallId());
                    // Only the first match in data counts for each cached entry, so duplicates in
                    // data are not added twice for the same entry.
                    if (StringUtils2.equalsSafe(cacheGame.getWallId(), target.getWallId())) {
                        bucket.searchedCount++;
                        entities.add(target);
                        break;
                    }
                }
                if (bucket.searchedCount >= maxCount) {
                    break;
                }
            }

            bucket.entities.clear();
            bucket.entities.addAll(entities);

            LogUtil.info(tag, "searchData result:" + bucket.entities.size());
        } else {
            bucket.entities.clear();
        }
    }

    /**
     * Works like findEntity but skips ads whose id is null or empty, so an ad without an id never
     * matches.
     */
    private DianRuWallEntity findEntityChecked(GameEntity item) {
        DianRuWallEntity mWallEntity = null;

        for (DianRuWallEntity entity :
                dianRuEntities) {
            String detailUrl = entity.getAdId();
            if (!TextUtils.isEmpty(detailUrl) && detailUrl.equals(item.getWallId())) {
                mWallEntity = entity;
                break;
            }
        }

        return mWallEntity;
    }


    /**
     * Reads total as the game's award, overwriting item's awards. Each object in the step array
     * becomes a task ranked by its array index, with note used as both title and condition. Tasks
     * before the current index count as completed: with current 2 and three steps, ranks 0 and 1
     * get "1" and rank 2 gets "0". A missing current reads as 0, so no task is completed, and
     * unparseable text yields an empty list with item unchanged.
     */
    List<GameTaskEntity> parseTasks(String taskResponse, GameEntity item) {
        List<GameTaskEntity> data = new ArrayList<GameTaskEntity>();

        try {
            JSONObject taskObject = new JSONObject(taskResponse);
            int score = taskObject.optInt("total");
            int step = taskObject.optInt("current");
            item.setAwards(score + "");
            JSONArray tasks = taskObject.optJSONArray("step");

            if (tasks != null) {
                for (int i = 0; i < tasks.length(); i++) {
                    JSONObject obj = tasks.optJSONObject(i);
                    if (obj != null) {
                        GameTaskEntity item2 = new GameTaskEntity();
                        item2.setRank(i);
                        String title = obj.optString("note");
                        item2.setTitle(title);
                        item2.setAwards(obj.optInt("score") + "");
                        if (i < step) {
                            item2.setCompleted("1");
                        } else {
                            item2.setCompleted("0");
                        }
                        item2.setCondition(title);
                        data.add(item2);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return data;
    }

}
