/*
 * Bridges the view's download listener to the presenter: each onDownloadGame call from the view is
 * forwarded to the presenter's package-private onDownloadClicked.
 */
package com.privetix.zhw.submodules.download.presenter;

import com.privetix.zhw.submodules.download.view.DownloadViewContract;

final class DownloadClickAdapter implements DownloadViewContract.DownloadGameListener {
    private final DownloadPresenter presenter;

    private DownloadClickAdapter(DownloadPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The private constructor means instances come only from here.
     */
    public static DownloadViewContract.DownloadGameListener create(DownloadPresenter presenter) {
        return new DownloadClickAdapter(presenter);
    }

    @Override
    public void onDownloadGame() {
        presenter.onDownloadClicked();
    }
}
