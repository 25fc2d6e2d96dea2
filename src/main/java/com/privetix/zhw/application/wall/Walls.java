/*
 * Static registry that binds each Wall value to a WallProvider class. initialize creates and
 * initializes one instance per registered class, and wallInstances then drives every lookup,
 * createBuckets and the merge count. Clicks and detail loading dispatch on the game's wall type to
 * the matching instance. fillDataSync sorts the list's games into per-wall buckets and schedules
 * one task per bucket. FillCallback.mergeWallData copies wall data into the list, and after as
 * many merges as there are instances it delivers the kept games on the main thread.
 */
package com.privetix.zhw.application.wall;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.di.AppComponents;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.domain.usecase.FollowListUseCase;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;
import com.privetix.zhw.submodules.download.apk.ApkDownloader;
import com.privetix.zhw.util.DialogHelper;
import com.privetix.zhw.util.StringUtils2;
import com.welretra.kit.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 墙总管理
 */
public class Walls {
    /**
     * 墙定义
     */
    public static enum Wall {
        NOWALL,//当前是没有配置墙的游戏
        YOUMI,//有米
        MIDI,//密蒂
        DIANRU,//点入
        DIANJOY;// 点乐

        private int value;

        /**
         * The value is the ordinal, so NOWALL is 0, YOUMI 1, MIDI 2, DIANRU 3 and DIANJOY 4.
         * Reordering the constants changes the wall-type numbers that games carry and that the
         * check against 0 in mergeWallData depends on.
         */
        private Wall() {
            value = ordinal();
        }

        public int getValue() {
            return value;
        }

        /**
         * Any number without a matching constant, such as -1 or 9, maps to NOWALL.
         */
        public static Wall touch(int i) {
            Wall[] walls = Wall.values();
            for (Wall wall : walls) {
                if (wall.value == i) return wall;
            }
            return NOWALL;
        }
    }

    /**
     * 每一种墙下游戏的分类
     */
    public static class WallBucket {
        public List<GameEntity> entities = new ArrayList<GameEntity>();
        /**
         * Running total of matches kept by a provider's search; nothing in this class resets it,
         * and a fresh bucket starts at 0.
         */
        public int searchedCount;
    }

    /**
     * A HashMap does not keep insertion order, so walls are created and initialized in no fixed
     * order. DIANJOY has no class registered, so it never gets an instance.
     */
    static Map<Wall, Class<? extends WallProvider>> wallClasses = new HashMap<Wall, Class<? extends WallProvider>>();
    static Map<Wall, WallProvider> wallInstances = new HashMap<Wall, WallProvider>();

    static int wallCount = 0;
    /**
     * Guards initSdks so that providers are created only once until release resets the flag;
     * fillDataSync also stops waiting and does nothing while this flag is false.
     */
    static boolean initialized = false;

    static {
        wallClasses.put(Wall.DIANRU, DianRuWall.class);
        wallClasses.put(Wall.MIDI, MidiWall.class);
        wallClasses.put(Wall.YOUMI, WallManager.class);
    }

    /**
     * The MIDI removal only affects providers created on a later initSdks run; an existing MIDI
     * instance stays, and nothing here registers MIDI again.
     */
    public static void initialize(Activity activity) {
        if (!SimUtil.isSimReady(activity)) {
            wallClasses.remove(Wall.MIDI);
        }

        if (!initialized) {
            initSdks(activity);
        }
    }

    /**
     * 为每一种已创建的墙准备一个空的游戏分类
     */
    public static Map<Wall, WallBucket> createBuckets() {
        // Keyed by the created instances rather than the registered classes, so a wall whose class
        // was not instantiated gets no bucket.
        Map<Wall, WallBucket> buckets = new HashMap<>();
        for (Map.Entry<Wall, WallProvider> entry : wallInstances.entrySet()) {
            buckets.put(entry.getKey(), new WallBucket());
        }
        return buckets;
    }

    private static void initSdks(Activity activity) {
        initialized = true;
        long start = System.currentTimeMillis();
        instantiateWalls();
        initializeWalls(activity);
        LogUtil.info("Walls", "初始化sdk耗时:" + (System.currentTimeMillis() - start) + "毫秒");
    }

    /**
     * 按出现的类型创建墙工具类
     */
    private static void instantiateWalls() {
        // A single try wraps the whole loop, so once one class fails to instantiate, the classes
        // not yet visited are not created, while those already created stay registered.
        Iterator iter = wallClasses.entrySet().iterator();
        try {
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                WallProvider wall = ((Class<? extends WallProvider>) entry.getValue()).newInstance();
                wallInstances.put((Wall) entry.getKey(), wall);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    private static void initializeWalls(Activity activity) {
        Iterator iter = wallInstances.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            // Each provider is initialized in its own try, so one failure does not stop the
            // others; a provider that fails stays in wallInstances.
            try {
                wallInstances.get(entry.getKey()).initialize(activity);
            } catch (Throwable e) {
                LogUtil.exception("Walls", "initializeWalls error:" + entry.getValue(), e);
            }
        }
    }

    //释放资源
    public static void release() {
        // Clears every provider, empties the instance map and resets the flags, so the next
        // initialize creates fresh providers. wallClasses is left as it is.
        if (wallInstances != null) {
            for (Map.Entry<Wall, WallProvider> entry : wallInstances.entrySet()) {
                entry.getValue().clearWalls();
            }
            wallInstances.clear();
            wallCount = 0;
        }
        initialized = false;
        syncing = false;
    }

    /**
     * 加载自定义游戏下载处理所有渠道的赚玩游戏详情信息
     */
    public static void loadDetail(Wall wall, GameEntity item, GameTasksView curMain, DownloadLoadingView progress) {
        WallProvider wallWrapper = wallInstances.get(wall);
        if (wallWrapper != null) {
            wallWrapper.loadDetail(curMain, progress, item);
        }
    }

    /**
     * 点击游戏处理，点入墙的游戏交给点入处理，其他墙的游戏已安装则直接打开，未安装则下载
     *
     * @param activity
     * @param item
     * @return true: 表示点击被处理了，false表示点击处理失败
     */
    public static boolean handleClick(Activity activity, GameEntity item) {
        // A game is handled when it is online, or when it has no wall but has an Android link.
        // DIANRU games go to their provider, which reports the jump and downloads. Other walls
        // open the installed app or, if it is missing, start a countdown download when the network
        // is connected, and otherwise show the no-network dialog. Offline games get a toast. Every
        // path returns true except a NOWALL game that reaches the switch.
        Walls.Wall wall = Walls.Wall.touch(item.getWallType());
        if (item.isOnline() || (wall == Walls.Wall.NOWALL && !TextUtils.isEmpty(item.getLinkAndroid()))) {
            switch (wall) {
                case NOWALL:
                    return false;
                case DIANRU:
                    // 点入
                    WallProvider wallWrapper = wallInstances.get(wall);
                    if (wallWrapper != null) {
                        wallWrapper.openGame(activity, item);
                    }
                    break;
                default:
                    if (ApkDownloader.isAppInstalled(activity, item.getPackName())) {
                        ApkDownloader.showStartGameDialog(activity, item.getPackName(), item.getAppName(), true);
                    } else {
                        if (NetworkUtil.isConnected(activity)) {
                            ApkDownloader.showCountdownDownload(activity, item.getAppName(), WallCallbacks.create(wall, activity, item));
                        } else {
                            DialogHelper.showNoNetworkDialog(activity);
                        }
                    }
                    break;
            }

        } else {
            // 如果该游戏已下线
            AppComponents.getComponent().dialogHelper().showToast(activity, R.string.make_money_game_offline);
        }
        return true;
    }

    /**
     * 引导下载其他渠道
     *
     * @param activity
     * @param item
     */
    static void jumpToWall(Wall wall, Activity activity, GameEntity item) {
        WallProvider wallWrapper = wallInstances.get(wall);
        if (wallWrapper != null) {
            wallWrapper.openGame(activity, item);
        }
    }

    /**
     * 通知对应的墙游戏被点击
     *
     * @param activity
     * @param item
     * @return false 表示游戏没有配置墙
     */
    public static boolean openWall(Activity activity, GameEntity item) {
        // Only NOWALL returns false; a wall with no instance, such as DIANJOY, is still reported
        // as processed even though nothing is called.
        Wall wall = Wall.touch(item.getWallType());
        boolean processed = true;
        switch (wall) {
            case NOWALL:
                processed = false;
                break;
            default:
                WallProvider wallWrapper = wallInstances.get(wall);
                if (wallWrapper != null) {
                    wallWrapper.prepareGame(activity, item);
                }
                break;
        }
        return processed;
    }


    public static void loadWalls(Context context, FollowListUseCase followListUseCase) {
        followListUseCase.setSubscriber(new LoadWallsSubscriber(context)).execute();

    }

    /**
     * 填充过程回调
     */
    public static abstract class FillCallback {
        /**
         * Counts the merge calls and is compared with the number of wall instances. Nothing resets
         * it, so once it reaches that number, every further merge on the same callback delivers
         * again.
         */
        public int count;
        /**
         * Once set by markFinished, it stops delivery, but merging and the syncing reset still
         * happen.
         */
        private boolean finished;

        /**
         * 用墙的数据填充列表中同一墙、同一墙id的游戏, 所有墙合并完成后回调没有配置墙或已填充的游戏
         *
         * @param navData  待填充的游戏列表
         * @param wall     墙下的游戏
         * @param wallName 墙类型
         */
        public synchronized void mergeWallData(List<? extends GameEntity> navData, WallBucket wall, Wall wallName) {
            // For each bucket game, copies the display fields onto the first list game with the
            // same wall type and wall id and marks it filled; list games without a match keep
            // their values.
            for (GameEntity gameEntity : wall.entities) {
                for (GameEntity mainGame : navData) {
                    if (wallName.getValue() == mainGame.getWallType()) {
                        if (StringUtils2.equalsSafe(mainGame.getWallId(), gameEntity.getWallId())) {
                            //初始列表中, 找到了匹配的
                            mainGame.setAppName(gameEntity.getAppName());
                            mainGame.setIcon(gameEntity.getIcon());
                            mainGame.setPackName(gameEntity.getPackName());
                            mainGame.setAwards(gameEntity.getAwards());
                            mainGame.setCategory(gameEntity.getCategory());
                            mainGame.setIntroduce(gameEntity.getIntroduce());
                            mainGame.setCover(gameEntity.getCover());
                            mainGame.setSize(gameEntity.getSize());
                            mainGame.setIsFill(true);
                            break;
                        }
                    }
                }
            }
            LogUtil.info("Walls", "num:" + count + "->" + wallName.getValue() + ":" + wallInstances.size());
            count++;

            // With three wall instances, the third call raises count to 3 and triggers the
            // summary. Games of type 0 or marked filled are kept, and the rest are dropped.
            if (count >= wallInstances.size()) {
                //最后一种墙也合并完成后, 汇总结果
                List<GameEntity> data = new ArrayList<>();
                for (GameEntity gameEntity : navData) {
                    //只保留没有配置墙的和已填充的
                    if (gameEntity.getWallType() == 0 || gameEntity.isFill()) {
                        data.add(gameEntity);
                    }
                }
                // Clearing syncing on the last merge releases a fillDataSync that is waiting for
                // this pass to end.
                syncing = false;

                if (!finished) {
                    // Delivery is posted to the main thread through MergeAction, which is given
                    // this callback; dispatch then narrows the raw list to onDataReady.
                    Observable.just(data)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(MergeAction.create(this));
                }
            }
        }

        final void dispatch(List data) {
            onDataReady(data);
        }

        public abstract void onDataReady(List<GameEntity> data);

        public void markFinished() {
            this.finished = true;
        }
    }

    static boolean syncing;
    private static List<GameEntity> entities = new ArrayList<>();
    /**
     * 异步方式添加免费赚钱游戏
     *
     * @param navData
     * @param maps
     */
    public static FillCallback fillDataAsync(List<? extends GameEntity> navData, Map<Wall, WallBucket> maps, FillCallback callback) {
        LogUtil.info("Walls", "fillDataFromWalls");
        // Returns at once with the same callback so the caller can call markFinished on it later;
        // FillAsyncAction is subscribed on a new thread.
        Observable.empty()
                .subscribeOn(Schedulers.newThread())
                .subscribe(new FillAsyncAction(navData, maps, callback));
        return callback;
    }


    /**
     * 按墙类型把游戏分到各自的分类中, 再交给回调合并
     *
     * @param navData 待填充的游戏列表
     * @param maps    每一种墙的游戏分类
     * @param wrapped 填充过程回调
     */
    synchronized static void fillDataSync(List<? extends GameEntity> navData, Map<Wall, WallBucket> maps, FillCallback wrapped) {
        LogUtil.info("Walls", "SyncFillDataFromWalls:" + Walls.syncing);
        // Waits in 100 ms sleeps while an earlier fill pass is still merging. Because the method
        // holds the class lock, other callers queue behind it. If release clears initialized in
        // the meantime, the loop ends and nothing is filled.
        while (
                Walls.syncing &&
                        Walls.initialized) {
            //等待上一次填充结束
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        if (Walls.initialized) {
            Walls.syncing = true;
            for (Map.Entry<Wall, WallBucket> entry :
                    maps.entrySet()) {
                List<GameEntity> bucketEntities = entry.getValue().entities;
                for (GameEntity gameEntity :
                        navData) {
                    //找到和对应墙名称相同的游戏缓存信息
                    if (entry.getKey().getValue() == gameEntity.getWallType()
                            ) {
                        bucketEntities.add(gameEntity);
                    }
                }

                LogUtil.info("Walls", "SyncFillDataFromWalls to fill size:" + bucketEntities.size());
                // An empty bucket goes to EmptyFillAction on a computation thread and a filled one
                // to MainThreadFill on the main thread. FillCallback delivers only after one
                // mergeWallData call per instance.
                if (bucketEntities.size() == 0) {
                    //没找到对应墙类型的缓存
                    Observable.just("")
                            .subscribeOn(Schedulers.computation())
                            .subscribe(EmptyFillAction.create(wrapped, navData, entry));
                } else {
                    //找到了对应墙类型的缓存
                    Observable.just(entry)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe(new MainThreadFill(entry, wrapped, navData));
                }
            }

        }
    }

    /**
     * Merges the entry's bucket into the list under the entry's wall, through the callback's
     * synchronized mergeWallData.
     */
    static void notifyEntry(FillCallback wrappedCallback, List<? extends GameEntity> navData, Map.Entry<Wall, WallBucket> entry, String curMainGetPackageName) {
        wrappedCallback.mergeWallData(navData, entry.getValue(), entry.getKey());
    }
}
