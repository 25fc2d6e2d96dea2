package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.threading.PostExecutionThread;
import com.privetix.zhw.domain.threading.ThreadExecutor;
import com.privetix.zhw.domain.usecase.UseCase;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * 上报未知的包名.
 *
 */
public class PackageUploadApi extends UseCase {

    @Inject ScanGameListener listener;

    private String deviceId;
    private List<String> packageList;

    @Inject protected PackageUploadApi(ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * Reads the list and the deviceId only when the observable is built. The list is held by
     * reference, so later changes to it are what gets sent.
     */
    @Override protected Observable buildUseCaseObservable() {
        return listener.uploadPackages(packageList, deviceId);
    }

    /**
     * Setters return this so they can be chained.
     */
    public PackageUploadApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public PackageUploadApi setPackageList(List<String> packageList) {
        this.packageList = packageList;
        return this;
    }
}
