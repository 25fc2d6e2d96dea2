/*
 * Drives a coin-reward flow for installed apps. scanApp runs the scanner, and its subscriber
 * either uploads newly found package names or falls back to a game-status or max-coin query; the
 * other subscribers then call back into this manager to continue the chain. Games added through
 * addGameTask wait in pendingGames, keyed by package name, until onPackageAdded sees that package
 * installed. A claimable game is then transferred, and any other is checked again with the claim
 * API. requestCoin acts only while resumed; a call made while paused is stored and replayed by
 * onResume.
 */
package com.privetix.zhw.application.scangame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.application.scangame.entity.GoldCoinGame;
import com.privetix.zhw.application.scangame.usecase.AppScanner;
import com.privetix.zhw.application.scangame.usecase.CoinClaimApi;
import com.privetix.zhw.application.scangame.usecase.CoinTransferApi;
import com.privetix.zhw.application.scangame.usecase.GameStatusApi;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApi;
import com.privetix.zhw.application.scangame.usecase.PackageUploadApi;
import com.privetix.zhw.presentation.activity.DialogGotCoinActivity;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.ui.dialog.DialogHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GoldCoinManager {
    @Inject @QualifierApplicationContext Context context;
    @Inject AppScanner appScanner;
    @Inject CoinClaimApi coinClaimer;
    @Inject PackageUploadApi packageUploader;
    @Inject CoinTransferApi coinTransferer;
    @Inject GameStatusApi gameStatusChecker;
    @Inject MaxCoinApi maxCoinQuerier;
    @Inject DialogHelper toaster;
    /**
     * A repeated addGameTask for the same package replaces the earlier entry. Entries stay after
     * onPackageAdded handles them, so a later install broadcast for that package is handled again.
     */
    Map<String, GoldCoinGame> pendingGames = new HashMap<>();
    /**
     * Device id, filled lazily by getDeviceId. Empty means it has not been obtained yet.
     */
    private String cachedDeviceId = "";
    /**
     * True from onResume until onPause; while it is false, requestCoin only stores its arguments.
     */
    private boolean resumed = false;
    /**
     * Only the latest call made while paused is kept, together with pendingBid and
     * pendingMaxCoins.
     */
    private boolean hasPendingStart = false;
    private String pendingBid = "";
    private int pendingMaxCoins = 0;

    @Inject public GoldCoinManager() {
    }

    public void startScan(Context context) {
        scanApp();
    }

    public void scanApp() {
        LogUtil.info("GoldCoinManager", "scanApp");
        // 检测手机中是否有新增的游戏
        appScanner.setSubscriber(new ScanSubscriber(this)).execute();
    }

    /**
     * UploadSubscriber continues the flow once the upload call answers.
     */
    public void uploadPackages(List<String> tasks) {
        packageUploader.setDeviceId(getDeviceId())
            .setPackageList(tasks)
            .setSubscriber(new UploadSubscriber(this))
            .execute();
    }

    final void queryMaxCoin() {
        maxCoinQuerier.setDeviceId(getDeviceId())
            .setSubscriber(new MaxCoinSubscriber(this))
            .execute();
    }

    /**
     * GameStatusSubscriber is built with the same bid that is sent in the request.
     */
    public void queryGameStatus(String bid) {
        gameStatusChecker.setBid(bid)
            .setDeviceId(getDeviceId())
            .setSubscriber(new GameStatusSubscriber(this, bid))
            .execute();
    }

    private void handleGameInstalled(GoldCoinGame entity) {
        // A game already marked claimable (status 1) with a non-empty task id goes straight to the
        // coin transfer. Any other state asks the server again, including the -1 that addGameTask
        // sets.
        if (entity.getGetCoinStatu() == 1 && !TextUtils.isEmpty(entity.getTaskId())) {
            transferGameCoin(entity);
        } else {
            LogUtil.info("GoldCoinManager", "前一次访问没出结果，访问服务器是否可领取");
            coinClaimer.setDeviceId(getDeviceId())
                .setGameId(entity.getAppid())
                .setBid(currentBid())
                .setSubscriber(new ClaimCheckSubscriber(this, entity))
                .execute();
        }
    }

    /**
     * Called from trackInstall while the game's install flag is still -1; ClaimSubscriber receives
     * the answer for this particular game.
     */
    private void claimCoin(GoldCoinGame goldCoin) {
        coinClaimer.setBid(currentBid())
            .setGameId(goldCoin.getAppid())
            .setDeviceId(getDeviceId())
            .setBid(currentBid())
            .setSubscriber(new ClaimSubscriber(this, goldCoin))
            .execute();
    }

    /**
     * Returns an empty string when no user is logged in, so claim and transfer requests still go
     * out for a device without an account.
     */
    private String currentBid() {
        return UserManager.getInstance().isLoggedIn() ? UserManager.getInstance().getUser().bid : "";
    }

    private void transferGameCoin(GoldCoinGame entity) {
        coinTransferer.setDeviceId(getDeviceId())
            .setBid(currentBid())
            .setGame(entity)
            .setSubscriber(new TransferSubscriber(this, entity))
            .execute();
    }

    final void notifyCoinGained(GoldCoinGame goldCoin) {
        LogUtil.info("GoldCoinManager", "安装《" + goldCoin.getAppName() + "》，获得" + goldCoin.getGoldCoin() + "金币");
        // Uses the injected application context, because this method is reached from subscriber
        // callbacks that have no activity.
        toaster.show(context, "安装《" + goldCoin.getAppName() + "》，获得" + goldCoin.getGoldCoin() + "金币");
    }

    private void trackInstall(GoldCoinGame entity) {
        LogUtil.info("GoldCoinManager", "添加安装监听任务:" + entity.getPackageName());
        // The game is registered before claimCoin runs, so an install broadcast arriving after
        // this point finds the entry.
        pendingGames.put(entity.getPackageName(), entity);
        claimCoin(entity);
    }

    private String getDeviceId() {
        // Only a non-empty id is cached; if SimUtil returns null or empty, the lookup is repeated
        // on the next call.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = SimUtil.getDeviceId(context);
        }
        return cachedDeviceId;
    }

    public void onPackageAdded(Context context, String packageName) {
        LogUtil.info("GoldCoinManager", "packageName:" + packageName);
        GoldCoinGame goldCoin = pendingGames.get(packageName);
        // Package names never passed to addGameTask are ignored.
        if(goldCoin != null) {
            LogUtil.info("GoldCoinManager", "监听到应用安装完成：" + goldCoin.getAppid());
            // The game is marked installed (1) before handleGameInstalled picks the claim path.
            goldCoin.setInstall(1);
            handleGameInstalled(goldCoin);
        }
    }

    public void addGameTask(Context context, String addGameId, String appName, String packageName){
        // The new game starts with install and coin status both at -1 and an empty task id, so
        // once it is installed it takes the server claim-check path rather than the direct
        // transfer.
        GoldCoinGame entity = new GoldCoinGame();
        entity.setInstall(-1);
        entity.setAppid(addGameId);
        entity.setPackageName(packageName);
        entity.setAppName(appName);
        entity.setGetCoinStatu(-1);
        entity.setTaskId("");
        GoldCoinRules.isBlocked(context, entity);
        trackInstall(entity);
    }

    public void requestCoin(Context context, String bid, int maxCoins) {
        if(resumed) {
            // The flag is cleared first so that onResume does not replay a request that has
            // already run.
            hasPendingStart = false;
            // An empty bid with a logged-in user triggers a status query for that user instead of
            // the dialog. Example: a logged-out device whose query returns 30 reaches here with
            // bid "" and 30, so the dialog opens with maxCoins 30.
            if (TextUtils.isEmpty(bid) && UserManager.getInstance().isLoggedIn()) {
                queryGameStatus(UserManager.getInstance().getUser().bid);
            } else {
                Intent intent = new Intent(context, DialogGotCoinActivity.class);
                // The subscribers pass the application context, and an activity started from a
                // non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtra("bid", bid);
                intent.putExtra("maxCoins", maxCoins);
                context.startActivity(intent);
            }
        }else {
            // 暂存请求，待 onResume 时再处理
            hasPendingStart = true;
            pendingBid = bid;
            pendingMaxCoins = maxCoins;
        }
    }

    public void onResume(Context context) {
        resumed = true;
        if(hasPendingStart) {
            requestCoin(context, pendingBid, pendingMaxCoins);
        }
    }

    public void onPause(Context context) {
        resumed = false;
    }
}
