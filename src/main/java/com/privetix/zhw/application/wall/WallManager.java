/*
 * Implements WallProvider on top of the wall SDK under qq.zz.pp. initialize stores the application
 * context, makes the SDK setup calls and reads a display limit. loadWalls hands the SDK a
 * WallLoadCallback, which later fills summaries and games here. The cached summaries are the
 * lookup table for openGame and loadDetail, which match a GameEntity to an ad by comparing its
 * wall id with the ad id as text. search trims a shared bucket to the entities found in a game
 * list, capped by the limit. The remaining helpers convert SDK summary and detail objects into
 * game, detail and task entities, and cache award totals in shared preferences.
 */
package com.privetix.zhw.application.wall;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.domain.bean.GameDetailEntity;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.bean.GameTaskEntity;
import com.privetix.zhw.domain.bean.WallExtraEntity;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.privetix.zhw.presentation.mapper.GameDetailPresenter;
import com.privetix.zhw.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qq.zz.pp.b_2;
import qq.zz.pp.os.df.AppDetailObject;
import qq.zz.pp.os.df.AppExtraTaskObject;
import qq.zz.pp.os.df.AppExtraTaskObjectList;
import qq.zz.pp.os.df.AppSummaryObject;
import qq.zz.pp.os.df.AppSummaryObjectList;

/**
 * 有米积分墙的接入
 */

public class WallManager implements WallProvider {
    /**
     * Log tag built from the simple class name. WallLoadCallback logs under it too.
     */
    final String tag = getClass().getSimpleName();

    final String appId = "YOUMI_APP_ID";
    final String appSecret = "YOUMI_APP_SECRET";
    final boolean enabled = true;

    /**
     * Application context set by initialize. Every later SDK call and preference read goes through
     * it, so initialize has to run before any other method here.
     */
    Context context;
    /**
     * Ads from the latest successful load. It is replaced by WallLoadCallback.merge and emptied by
     * clearWalls.
     */
    List<AppSummaryObject> summaries = new ArrayList<>();
    /**
     * Stays null until the first successful load, and getGames returns it as it is.
     */
    List<GameEntity> games;
    /**
     * Defaults to 4 when the walls_count preferences have no youmi key. search compares the
     * bucket's searchedCount against it.
     */
    int youmiLimit;//接入有米积分墙的数量限制

    @Override
    public void initialize(Activity activity) {
        // Only the application context is kept. The activity is used here just for string
        // resources and does not outlive this call through this class.
        context = activity.getApplicationContext();
        b_2.a(context).a(activity.getString(R.string.youmi_appid),
                activity.getString(R.string.youmi_appkey),
                true);
        qq.zz.pp.os.df.e.a(context).a();
        qq.zz.pp.os.b_2.a(context).a(SimUtil.getDeviceId(context));
        qq.zz.pp.os.df.e.a(context).a(false);

        //获取接入有米积分墙的数量限制
        youmiLimit = context.getSharedPreferences("walls_count", Context.MODE_PRIVATE).getInt("youmi", 4);
    }

    @Override
    public void loadWalls(List<WallExtraEntity> walls, final Listener callback) {
        // Returns at once. The listener is reached later through WallLoadCallback, with the
        // converted games on success or an empty list on failure.
        qq.zz.pp.os.df.e.a(context).a(1, true, new WallLoadCallback(this, walls, callback));
    }

    @Override
    public void clearWalls() {
        // After this, findSummary finds nothing until the next load. games is left alone, so
        // getGames still returns the previous list.
        summaries.clear();
        qq.zz.pp.os.df.e.a(context).b();
    }

    @Override
    public void prepareGame(Context context, GameEntity games) {

    }

    @Override
    public void openGame(Activity activity, GameEntity game) {
        AppDetailObject detail = findDetail(game.getWallId());
        if (detail != null) {
            LogUtil.info(tag, "有米积分墙下载or打开[详细]");
            qq.zz.pp.os.df.e.a(context).a(activity, detail);
        } else {
            LogUtil.info(tag, "有米积分墙下载or打开[列表]");
            // Returns null when nothing is loaded yet, after clearWalls, or when the game's wall
            // id is not among the cached ads. In that case only a warning is logged.
            AppSummaryObject summary = findSummary(game);
            if (summary == null) {
                LogUtil.warn(tag, "有米积分墙下载or打开[列表]失败:没有找到数据");
            } else {
                qq.zz.pp.os.df.e.a(context).a(activity, summary);
            }
        }
    }

    @Override
    public void loadDetail(GameTasksView tasksView, DownloadLoadingView loadingView, GameEntity game) {
        loadingView.showLoading();
        // The loading view is shown before the lookup. summary may be null here when no cached ad
        // matches, and it is passed on as it is.
        AppSummaryObject summary = findSummary(game);
        qq.zz.pp.os.df.e.a(context).a(summary, new AppDetailCallback(this, loadingView, summary, tasksView));
    }

    @Override
    public List<GameEntity> getGames() {
        return games;
    }

    @Override
    public void search(Walls.WallBucket result, List<GameEntity> games) {
        // searchedCount is shared through the bucket. Matches from this call add to whatever
        // count it came in with. For example, with a limit of 4 and an incoming count of 2, at
        // most 2 entities are kept.
        if (result.searchedCount < youmiLimit) {
            LogUtil.info(tag, "searchData toSearch:" + result.entities.size());
            List<GameEntity> searched = new ArrayList<>();
            // For each bucket entity, the first game with an equal wall id is kept. The kept
            // object is the game from the given list, not the bucket's own entity, and unmatched
            // entities are dropped.
            for (GameEntity game : result.entities) {
                for (GameEntity toSearch : games) {
                    LogUtil.info(tag, "searchData:" + game.getWallId() + " : " + toSearch.getWallId());
                    if (StringUtils2.equalsSafe(game.getWallId(), toSearch.getWallId())) {
                        result.searchedCount++;
                        searched.add(toSearch);
                        break;
                    }
                }
                // Checked after every entity, so the loop stops once the shared count reaches the
                // limit. The inner break lets one entity add at most one match.
                if (result.searchedCount >= youmiLimit) break;
            }

            //匹配到数据的才保留显示
            result.entities.clear();
            result.entities.addAll(searched);
            LogUtil.info(tag, "searchData result:" + result.entities.size());
        } else {
            // The count was already at the limit on entry, so this provider contributes nothing.
            result.entities.clear();
        }
    }

    List<GameTaskEntity> toTaskList(GameDetailEntity detail) {
        return GameDetailPresenter.buildTaskList(detail);
    }

    private AppSummaryObject findSummary(GameEntity game) {
        // Linear scan where the first match wins. Concatenating with "" turns the ad id into text
        // so it can be compared with the wall id.
        for (AppSummaryObject summary : summaries) {
            if (StringUtils2.equalsSafe("" + summary.getAdId(), game.getWallId())) {
                return summary;
            }
        }
        return null;
    }

    List<GameEntity> toGames(List<AppSummaryObject> summaries) {
        // One entity per summary, in the same order as the summaries.
        List<GameEntity> result = new ArrayList<>(summaries.size());
        for (AppSummaryObject summary : summaries) {
            result.add(toGame(summary));
        }
        return result;
    }

    @NonNull
    private GameEntity toGame(AppSummaryObject summary) {
        GameEntity entity = new GameEntity();
        entity.setWallId(String.valueOf(summary.getAdId()));
        // Concatenating with "" turns a null app name into the text "null" instead of storing
        // null.
        entity.setAppName("" + summary.getAppName());
        entity.setPackName(summary.getPackageName());
        entity.setIcon(summary.getIconUrl());
        entity.setSize(summary.getAppSize());
        entity.setAwards("" + resolveAwards(summary));
        entity.setAwardName(summary.getPointsUnit());
        entity.setLinkAndroid(summary.getApkDownloadUrl());
        entity.setWallType(Walls.Wall.YOUMI.getValue());
        return entity;
    }

    @NonNull
    private String resolveAwards(AppSummaryObject summary) {
        AppExtraTaskObjectList list = summary.getExtraTaskList();
        String awards = loadCachedAwards(summary);
        if (awards == null) {
            if (list == null || list.size() == 0) {
                awards = "" + summary.getPoints();
            } else {
                int sum = summary.getPoints();
                for (int i = 0; i < list.size(); i++) {
                    sum += list.get(i).getPoints();
                }
                awards = String.valueOf(sum);
            }

            // apply writes in the background, so the returned value does not wait on the write.
            context.getSharedPreferences("youmi", Context.MODE_PRIVATE).edit()
                    .putString("" + summary.getAdId(), awards).apply();
        }
        return awards;
    }

    private String loadCachedAwards(AppSummaryObject summary) {
        // A null result means no total has been cached for this ad id, which makes resolveAwards
        // compute one.
        return context.getSharedPreferences("youmi", Context.MODE_PRIVATE).getString("" + summary.getAdId(), null);
    }

    /**
     * summary must not be null, since its extra tasks are read. Awards use the same sum as
     * resolveAwards but skip the preference cache, so this figure can differ from the one shown in
     * the list.
     */
    GameDetailEntity toDetail(AppDetailObject detail, AppSummaryObject summary) {
        GameDetailEntity entity = new GameDetailEntity();
        GameEntity game = new GameEntity();

        game.setWallId(String.valueOf(detail.getAdId()));
        game.setAppName("[有米]" + detail.getAppName());
        game.setPackName(detail.getPackageName());
        game.setIcon(detail.getIconUrl());
        game.setSize(detail.getAppSize());

        AppExtraTaskObjectList list = summary.getExtraTaskList();
        if (list == null || list.size() == 0) {
            game.setAwards("" + summary.getPoints());
        } else {
            int sum = summary.getPoints();
            for (int i = 0; i < list.size(); i++) {
                sum += list.get(i).getPoints();
            }
            game.setAwards("" + sum);
        }

        game.setAwardName(detail.getPointsUnit());
        game.setLinkAndroid(detail.getApkDownloadUrl());

        game.setIntroduce(detail.getDescription());
        ArrayList<String> covers = new ArrayList<>();
        // A null screenshot array would make Collections.addAll throw a NullPointerException.
        Collections.addAll(covers, detail.getScreenShotUrls());
        game.setCover(covers);
        game.setCategory(detail.getAppCategory());

        entity.game = game;
        entity.taskNormal = toDetailTasks(detail);
        // This wall supplies no advanced tasks, so the list is always empty.
        entity.taskAdvance = new ArrayList<>();
        return entity;
    }

    /**
     * The base task comes first, marked "1" only when getAdTaskStatus returns 3. Extra tasks
     * follow in SDK order.
     */
    private List<GameTaskEntity> toDetailTasks(AppDetailObject detail) {
        List<GameTaskEntity> tasks = new ArrayList<>();
        GameTaskEntity basic = new GameTaskEntity();
        basic.setTitle(detail.getTaskSteps());
        basic.setAwards("" + detail.getPoints());
        basic.setCompleted(detail.getAdTaskStatus() == 3 ? "1" : "0");
        tasks.add(basic);
        tasks.addAll(toExtraTasks(detail.getExtraTaskList()));
        return tasks;
    }

    private List<GameTaskEntity> toExtraTasks(AppExtraTaskObjectList objects) {
        List<GameTaskEntity> tasks = new ArrayList<>();
        // A null list gives an empty result. An extra task counts as completed only when its
        // status is 2, which is a different code from the base task's.
        if (objects != null) {
            int size = objects.size();
            for (int i = 0; i < size; i++) {
                GameTaskEntity entity = new GameTaskEntity();
                AppExtraTaskObject task = objects.get(i);
                entity.setTitle(task.getAdText());
                entity.setAwards("" + task.getPoints());
                entity.setCompleted(task.getStatus() == 2 ? "1" : "0");
                tasks.add(entity);
            }
        }
        return tasks;
    }

    List<AppSummaryObject> toSummaries(List<WallExtraEntity> walls, AppSummaryObjectList data) {
        // Copies the SDK list element by element into a plain list, keeping its order.
        int size = data.size();
        List<AppSummaryObject> summaries = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            summaries.add(data.get(i));
        }
        return summaries;
    }

    private AppDetailObject findDetail(String wallId) {
        return null;
    }
}
