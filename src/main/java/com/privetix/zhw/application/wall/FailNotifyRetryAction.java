/*
 * Rx Action1 used on the error-code failure path of AppDetailCallback. It casts each emitted value
 * to Integer and passes it with the stored view to notifyFailureAgain.
 */
package com.privetix.zhw.application.wall;

import com.privetix.zhw.presentation.download.DownloadLoadingView;

import rx.functions.Action1;

final class FailNotifyRetryAction implements Action1 {
    private final DownloadLoadingView view;

    private FailNotifyRetryAction(DownloadLoadingView view) {
        this.view = view;
    }

    public static Action1 wrapRetry(DownloadLoadingView view) {
        return new FailNotifyRetryAction(view);
    }

    @Override
    public void call(Object count) {
        AppDetailCallback.notifyFailureAgain(view, (Integer) count);
    }
}
