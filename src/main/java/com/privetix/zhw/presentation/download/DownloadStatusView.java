package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;

/**
 * View contract for the coin count and a loading indicator that is shown and hidden.
 */
public interface DownloadStatusView extends BaseView {
    public void showCoin(int coin);
    public void showLoading();
    public void hideLoading();
}
