/*
 * Compound view that inflates the download layout into itself and shows a coin count. A click on
 * its download button goes through DownloadClickListener to onDownloadClick, which notifies the
 * listener set by setOnDownloadGame.
 */
package com.privetix.zhw.submodules.download.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;

public class DownloadView extends RelativeLayout implements DownloadViewContract {


    private DownloadGameListener downloadListener;
    private TextView coinView;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the layout is inflated whatever way the view is
        // created.
        initViews(context);
    }

    private void initViews(Context context) {
        // attachToRoot is true, so the inflated layout becomes a child of this RelativeLayout.
        LayoutInflater.from(context).inflate(AppResources.layout.view_download, this, true);
        Button btn = (Button) findViewById(AppResources.id.btn_download_game);
        btn.setOnClickListener(DownloadClickListener.create(this));
        coinView = (TextView) findViewById(AppResources.id.tv_gold_coin);
    }

    void onDownloadClick(View v) {
        // Clicks made before any listener is set are dropped.
        if (downloadListener != null) {
            downloadListener.onDownloadGame();
        }
    }

    @Override
    public void setOnDownloadGame(DownloadGameListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void setCoin(int count) {
        // The count is followed by the coin label; e.g. 25 shows "25金币".
        coinView.setText(count + "金币");
    }

}
