/*
 * Click listener that forwards every click to its DownloadView's package-private onDownloadClick;
 * it is obtained only through the static create factory.
 */
package com.privetix.zhw.submodules.download.view;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener{
    private final DownloadView DOWNLOADVIEW;

    private DownloadClickListener(DownloadView downloadView){
        this.DOWNLOADVIEW = downloadView;
    }

    public static View.OnClickListener create(DownloadView downloadView){
        return new DownloadClickListener(downloadView);
    }

    @Override
    public void onClick(View v) {
        DOWNLOADVIEW.onDownloadClick(v);
    }
}
