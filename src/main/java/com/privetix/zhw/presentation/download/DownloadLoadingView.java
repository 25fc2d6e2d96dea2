package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;

/**
 * View contract for three screen states: loading, error and loaded content.
 */
public interface DownloadLoadingView extends BaseView {
    public void showLoading();
    public void showContent();
    public void showError();
}
