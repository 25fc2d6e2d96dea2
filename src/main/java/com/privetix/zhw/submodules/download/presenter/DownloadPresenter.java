/*
 * Coordinates a download screen. attachView binds the view, resets its coin count to 0 and
 * registers a click adapter that routes clicks back here. fetchGame runs FetchTask, whose
 * subscriber stores the result in the game field. A click then runs DownloadTask with a
 * DownloadSubscriber that reports progress and success. A game must have arrived before the click,
 * or the download is refused with an error toast.
 */
package com.privetix.zhw.submodules.download.presenter;

import android.app.Activity;

import com.privetix.base.mvp.view.BaseView;
import com.privetix.zhw.domain.bean.GameEntity;
import com.privetix.zhw.submodules.download.task.DownloadTask;
import com.privetix.zhw.submodules.download.task.FetchTask;
import com.privetix.zhw.submodules.download.view.DownloadViewContract;
import com.welretra.ioc.ForActivity;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Inject;

@ForActivity
public class DownloadPresenter {

    static final String TAG = DownloadPresenter.class.getSimpleName();

    @Inject DialogHelper toaster;
    @Inject Activity activity;
    @Inject FetchTask fetchTask;
    @Inject DownloadTask downloadTask;
    DownloadViewContract view;
    GameEntity game;

    @Inject
    public DownloadPresenter() {
    }

    public void start() {

    }

    public void pause() {
    }

    public void destroy() {
    }

    public <T extends BaseView> void attachView(T view) {
        // Throws ClassCastException if the view does not implement DownloadViewContract.
        this.view = (DownloadViewContract) view;
        this.view.setCoin(0);
        this.view.setOnDownloadGame(DownloadClickAdapter.create(this));
    }

    /**
     * 点击下载实现
     */
    final void onDownloadClicked() {
        startDownload();
    }

    private void startDownload() {
        // game stays null until GameInfoSubscriber delivers a fetch result.
        if (game == null) {
            toaster.showError(activity, "没有数据！");
            return;
        }
        downloadTask
                .withParams("", "xxx")
                .setSubscriber(new DownloadSubscriber(this))
                .execute();
    }

    final void onDownloadSuccess() {
    }

    /**
     * 获取游戏信息
     */
    public void fetchGame(String keyword) {
        fetchTask
                .setKeyword(keyword)
                .setSubscriber(new GameInfoSubscriber(this))
                .execute();
    }
}
