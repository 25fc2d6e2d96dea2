/*
 * Presents a mission result through a DownloadStatusView. showResult shows the coin for a mission,
 * then a login prompt or a credited message depending on whether the result text is empty. Other
 * calls start the login flow, open the mission list, and reopen MvpActivity after request 300
 * succeeds. attachView must run before showResult; release drops the scan-game service.
 */
package com.privetix.zhw.presentation.mapper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.android.lib.mvp.activity.MyMissionActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.base.mvp.view.MvpView;
import com.privetix.zhw.application.scangame.usecase.GameStatusApi;
import com.privetix.zhw.presentation.download.DownloadStatusView;
import com.welretra.ioc.ForActivity;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Inject;

@ForActivity
public class MissionPresenter {
    @Inject Activity activity;
    @Inject GameStatusApi scanGameService;
    @Inject DialogHelper storage;

    DownloadStatusView view;

    @Inject public MissionPresenter() { }

    public void showResult(String result, int missionId) {
        view.showCoin(missionId);

        // Null or empty result means a login prompt; any other text means credited.
        if(TextUtils.isEmpty(result))
            view.showLoginPrompt();
        else
            view.showCredited();
    }

    public void fetchUserInfo() {
        // The callback's onLogin ignores the returned user info.
        UserManager.getInstance().requireLogin(new UserInfoCallback(this, activity));
    }

    public void openMyMission() {
        Intent i = new Intent(activity, MyMissionActivity.class);
        activity.startActivity(i);
    }

    public void start() {}
    public void stop() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions are required: another request code or a cancelled result does nothing.
        if(resultCode == Activity.RESULT_OK && requestCode == 300)
            openMvp();
    }

    private void openMvp() {
        Intent intent = new Intent(activity, MvpActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing MvpActivity and clears activities above it
        // instead of stacking a new one. This activity then finishes.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("index", 1);
        activity.startActivity(intent);
        activity.finish();
    }

    public void release() {
        scanGameService.unsubscribe();
        // After release the field is null, so a second release throws NullPointerException.
        scanGameService = null;
    }

    public <T extends MvpView> void attachView(T mvpView) {
        view = (DownloadStatusView) mvpView;
    }
}
