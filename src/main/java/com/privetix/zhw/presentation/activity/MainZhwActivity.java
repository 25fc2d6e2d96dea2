/*
 * Activity that attaches a DownloadPresenter to the layout's download view and asks it to fetch
 * one of four games when the matching button is clicked. The presenter is started on resume,
 * paused on pause and destroyed on destroy.
 */
package com.privetix.zhw.presentation.activity;

import android.os.Bundle;
import android.view.View;

import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.base.BaseMvpActivity;
import com.privetix.zhw.submodules.download.presenter.DownloadPresenter;
import com.privetix.zhw.submodules.download.view.DownloadViewContract;

import javax.inject.Inject;

public class MainZhwActivity extends BaseMvpActivity {

    @Inject
    DownloadPresenter downloadPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_zhw);
        // Injection runs after setContentView and before downloadPresenter is used below.
        getComponent().inject(MainZhwActivity.this);

        // The view with id downloadView must implement DownloadViewContract, or this cast throws.
        DownloadViewContract downloadView = (DownloadViewContract) findViewById(R.id.downloadView);
        downloadPresenter.attachView(downloadView);
    }

    public void onGameChangeClick(View v) {
        // Clicks from views with any other id do nothing.
        int id = v.getId();
        if (id == R.id.btn_dnf) {
            downloadPresenter.fetchGame("dnf");
        } else if (id == R.id.btn_cf) {
            downloadPresenter.fetchGame("cf");
        } else if (id == R.id.btn_lol) {
            downloadPresenter.fetchGame("lol");
        } else if (id == R.id.btn_mc) {
            downloadPresenter.fetchGame("mc");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        downloadPresenter.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        downloadPresenter.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        downloadPresenter.destroy();
    }
}
