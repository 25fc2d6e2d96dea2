/*
 * Receives the result of a detail request through the b_2 interface. On success, the
 * AppDetailObject is emitted to a DetailSubscriber, which builds the task list via the WallManager
 * and passes it to the GameTasksView. On either failure, a warning is logged under the
 * WallManager's tag and a dummy 0 is routed through FailNotifyAction or FailNotifyRetryAction to
 * notifyFailure or notifyFailureAgain, and both of these call showError on the loading view.
 */
package com.privetix.zhw.application.wall;

import android.content.Context;

import com.privetix.android.lib.mvp.util.LogUtil;
import com.privetix.zhw.presentation.download.DownloadLoadingView;
import com.privetix.zhw.presentation.download.GameTasksView;

import qq.zz.pp.os.df.AppDetailObject;
import qq.zz.pp.os.df.AppSummaryObject;
import qq.zz.pp.os.df.b_2;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

class AppDetailCallback implements b_2 {
    /**
     * DetailSubscriber reads all four references directly, so they stay package-visible.
     */
    final DownloadLoadingView view;
    final GameTasksView callback;
    final AppSummaryObject summary;
    final WallManager wall;

    AppDetailCallback(WallManager wall, DownloadLoadingView view, AppSummaryObject summary, GameTasksView callback) {
        this.wall = wall;
        this.view = view;
        this.summary = summary;
        this.callback = callback;
    }

    @Override
    public void a(Context arg0, AppDetailObject data) {
        Observable.just(data)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSubscriber(this));
    }

    /**
     * Both failure paths only show the error view, on the main thread; the count value is
     * ignored.
     */
    @Override
    public void a() {
        LogUtil.warn(wall.tag, "有米积分墙加载详细数据失败");
        Observable.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(FailNotifyAction.wrapView(view));
    }


    /**
     * It is static so that the Action1 wrappers can call it without holding a reference to this
     * callback.
     */
    static void notifyFailure(DownloadLoadingView view, Integer count) {
        view.showError();
    }

    @Override
    public void a(int errorType) {
        LogUtil.warn(wall.tag, "有米积分墙加载详细数据失败:" + errorType);
        Observable.just(0)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(FailNotifyRetryAction.wrapRetry(view));
    }

    static void notifyFailureAgain(DownloadLoadingView view, Integer count) {
        view.showError();
    }
}
