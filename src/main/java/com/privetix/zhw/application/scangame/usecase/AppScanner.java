/*
 * Lists installed packages and emits, as one List, those not found in the list saved under
 * preference file "game_install_task", key "package_list", or every package when nothing is saved.
 * Subscribing to the observable from buildUseCaseObservable runs scan through AppScanOnSubscribe,
 * which fills packageNames. saveInstalledPackages then stores that array joined by "@", so calling
 * it after a scan makes the next scan report only packages installed since.
 */
package com.privetix.zhw.application.scangame.usecase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;
import com.welretra.ioc.QualifierApplicationContext;
import com.welretra.kit.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * 扫描手机中已经安装的应用.
 *
 */
public class AppScanner extends UseCase {

    @Inject @QualifierApplicationContext Context context;
    @Inject ScanGameListener listener;

    /**
     * Names from the latest successful scan. It is null until then, and each scan replaces it
     * rather than merging into it.
     */
    private String[] packageNames;

    @Inject public AppScanner(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    @Override protected Observable<List<String>> buildUseCaseObservable() {
        return Observable.create(AppScanOnSubscribe.create(this));
    }

    final void scan(Subscriber subscriber) {
        queryInstalledPackages(subscriber);
    }

    private void queryInstalledPackages(Subscriber subscriber) {
        final PackageManager pms = context.getPackageManager();
        List<PackageInfo> packages = pms.getInstalledPackages(0);
        // A null or empty package list ends the stream with onError and leaves packageNames from
        // any earlier scan unchanged.
        if (packages == null || packages.size() <= 0) {
            subscriber.onError(new Throwable("获取应用列表失败"));
            return;
        }
        packageNames = new String[packages.size()];
        for(int index = 0; index < packages.size(); index++) {
            packageNames[index] = packages.get(index).packageName;
        }

        //计算差集
        String[] localPackage = loadSavedPackages(context);
        if (localPackage != null && localPackage.length > 0) {
            List<String> unknowPackageList = newPackages(localPackage, packageNames);
            emit(subscriber, unknowPackageList);
        } else {
            emit(subscriber, Arrays.asList(packageNames));
        }
    }

    public void saveInstalledPackages() {
        // Before any successful scan this does nothing, so the saved list stays as it was.
        if (packageNames != null) {
            storePackageList(context, packageNames);
        }
    }

    private void emit(final Subscriber subscriber, List<String> packageList) {
        subscriber.onNext(packageList);
        subscriber.onCompleted();
    }

    /**
     * Returns the current names that are absent from the saved ones, skipping empty names. Both
     * arrays are sorted in place first, so the result is in sorted order and packageNames itself
     * ends up sorted. Example: saved {"b","a"} and current {"c","a"} give ["c"].
     */
    private List<String> newPackages(String[] localPackages, String[] curPackages) {
        Arrays.sort(localPackages);
        Arrays.sort(curPackages);
        List<String> unknowPackageList = new ArrayList<>();
        for (int index = 0; index < curPackages.length; index++) {
            String curPkg = curPackages[index];
            if (TextUtils.isEmpty(curPkg)) {
                continue;
            }
            boolean local = false;
            for (String localPkg : localPackages) {
                if (curPkg.equals(localPkg)) {
                    local = true;
                    break;
                }
            }
            if (!local) {
                unknowPackageList.add(curPkg);
            }
        }
        return unknowPackageList;
    }

    private String[] loadSavedPackages(Context context) {
        String packages = PreferenceUtils.get(context, "game_install_task", "package_list", "");
        if (TextUtils.isEmpty(packages)) {
            return null;
        }
        String[] packageNames = packages.split("@");
        return packageNames;
    }

    private void storePackageList(Context context, String[] packageNames) {
        StringBuffer buffer = new StringBuffer();
        for (String packageName : packageNames) {
            buffer.append(packageName).append("@");
        }
        // Drops the trailing "@": {"a","b"} gives "a@b@" and then "a@b". packageNames is only ever
        // set to a non-empty array, so there is always one "@" to remove.
        buffer.delete(buffer.length() - "@".length(), buffer.length());
        PreferenceUtils.put(context, "game_install_task", "package_list", buffer.toString());
    }
}
