package com.privetix.android.lib.mvp.activity;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.CommonUtils;
import com.privetix.android.lib.mvp.util.LogUtil;

import java.util.Map;

import rx.Subscriber;

/**
 * The logged-in user's info on each return to the home screen: the coin balance it holds is the
 * one the store checks prices against, and the "my" tab shows it.
 */
class UserInfoCallback extends Subscriber<Map<String, String>> {
    final MvpActivity activity;

    UserInfoCallback(MvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Map<String, String> info) {
        int points = CommonUtils.parseIntSafe(info.get("point"));
        UserManager.getInstance().setPoints(points);
        activity.showBalance(points);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.info("MvpActivity", "获取用户信息失败：" + e.getMessage());
    }
}
