package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;

/**
 * View contract for the coin count and the reward dialog's two layouts: the login prompt, or the
 * credited message.
 */
public interface DownloadStatusView extends BaseView {
    public void showCoin(int coin);
    public void showLoginPrompt();
    public void showCredited();
}
