/*
 * View contract for a screen that shows a refresh state and a balance.
 */
package com.privetix.zhw.presentation.download;

import com.privetix.base.mvp.view.BaseView;

public interface DownloadActionView extends BaseView {
    public void setRefreshing(boolean refreshing);
    public void showBalance(int balance);
}
