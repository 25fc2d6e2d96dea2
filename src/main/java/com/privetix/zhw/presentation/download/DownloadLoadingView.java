package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;

/**
 * View contract for three screen states: empty, error and loaded content.
 */
public interface DownloadLoadingView extends BaseView {
    public void showEmpty();
    public void showError();
    public void showContent();
}
