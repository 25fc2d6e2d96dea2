/*
 * Handles the scanner's result for GoldCoinManager. A non-empty list of new package names goes to
 * the upload step. A null or empty list, or a failed scan, falls back to a game-status query for a
 * logged-in user, or to the max-coin query otherwise.
 */
package com.privetix.zhw.application.scangame;

import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.util.LogUtil;

import java.util.List;

import rx.Subscriber;

class ScanSubscriber extends Subscriber {
    final GoldCoinManager manager;

    ScanSubscriber(GoldCoinManager m) {
        this.manager = m;
    }

    @Override
    public void onNext(Object o) {
        handleScanResult((List<String>) o);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        LogUtil.info("GoldCoinManager", "扫描失败");
        // A failed scan still moves the flow on, so status or coin totals are fetched even without
        // new packages.
        if (UserManager.getInstance().isLoggedIn()) {
            manager.queryGameStatus(UserManager.getInstance().getUser().bid);
        } else {
            manager.queryMaxCoin();
        }
    }

    public void handleScanResult(List<String> packageNames) {
        if (packageNames != null) {
            LogUtil.info("GoldCoinManager", "扫描结果：" + packageNames.toString());
        } else {
            LogUtil.info("GoldCoinManager", "扫描结果：新增包为空");
        }
        // Null and an empty list take the same fallback branch.
        if (null != packageNames && packageNames.size() > 0) {// 有新增的apk包名

            manager.uploadPackages(packageNames);
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                manager.queryGameStatus(UserManager.getInstance().getUser().bid);
            } else {
                manager.queryMaxCoin();
            }
        }
    }
}
