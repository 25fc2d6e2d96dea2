/*
 * View contract for the download widget: it takes a download-game callback and displays a coin
 * count.
 */
package com.privetix.zhw.submodules.download.view;

import com.privetix.base.mvp.view.BaseView;

public interface DownloadViewContract extends BaseView {

    void setOnDownloadGame(DownloadGameListener downloadListener);

    void setCoin(int count);

    interface DownloadGameListener {
        void onDownloadGame();
    }
}
