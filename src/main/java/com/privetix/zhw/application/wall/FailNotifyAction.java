/*
 * Rx Action1 that holds one loading view and casts each emitted value to Integer. It passes the
 * view and that value to AppDetailCallback.notifyFailure.
 */
package com.privetix.zhw.application.wall;

import com.privetix.zhw.presentation.download.DownloadLoadingView;

import rx.functions.Action1;

final class FailNotifyAction implements Action1 {
    private final DownloadLoadingView view;

    private FailNotifyAction(DownloadLoadingView view) {
        this.view = view;
    }

    public static Action1 wrapView(DownloadLoadingView view) {
        return new FailNotifyAction(view);
    }

    @Override
    public void call(Object count) {
        AppDetailCallback.notifyFailure(view, (Integer) count);
    }
}
