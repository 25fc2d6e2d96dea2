/*
 * Holds one provider per GoldCoinManager field and, on injectMembers, copies a value from each
 * provider into the matching package-visible field of the manager. The factory calls it right
 * after constructing a manager, so the manager's context, app scanner, five server APIs and dialog
 * helper are set before the manager is handed out. The providers are given once, through the
 * constructor or create, and are kept for every later injection.
 */
package com.privetix.zhw.application.scangame;

import android.content.Context;

import com.privetix.zhw.application.scangame.usecase.AppScanner;
import com.privetix.zhw.application.scangame.usecase.CoinClaimApi;
import com.privetix.zhw.application.scangame.usecase.CoinTransferApi;
import com.privetix.zhw.application.scangame.usecase.GameStatusApi;
import com.privetix.zhw.application.scangame.usecase.MaxCoinApi;
import com.privetix.zhw.application.scangame.usecase.PackageUploadApi;
import com.welretra.kit.ui.dialog.DialogHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills GoldCoinManager's context, scanner, the five scan APIs and the message helper.
 */
public final class GoldCoinManager_MembersInjector implements MembersInjector<GoldCoinManager> {
    /**
     * The context that the subscribers later read as manager.context, for example when they
     * request the coin dialog.
     */
    private final Provider<Context> contextProvider;
    private final Provider<AppScanner> appScannerProvider;
    private final Provider<CoinClaimApi> coinClaimerProvider;
    private final Provider<PackageUploadApi> packageUploaderProvider;
    private final Provider<CoinTransferApi> coinTransfererProvider;
    private final Provider<GameStatusApi> gameStatusCheckerProvider;
    private final Provider<MaxCoinApi> maxCoinQuerierProvider;
    /**
     * On the manager side the field is named toaster, but the value it fills is a DialogHelper.
     */
    private final Provider<DialogHelper> toasterProvider;

    /**
     * The providers come in the same order here and in create; because each has a different type,
     * swapping two of them fails to compile.
     */
    public GoldCoinManager_MembersInjector(Provider<Context> contextProvider,
            Provider<AppScanner> appScannerProvider, Provider<CoinClaimApi> coinClaimerProvider,
            Provider<PackageUploadApi> packageUploaderProvider, Provider<CoinTransferApi> coinTransfererProvider,
            Provider<GameStatusApi> gameStatusCheckerProvider, Provider<MaxCoinApi> maxCoinQuerierProvider,
            Provider<DialogHelper> toasterProvider) {
        this.contextProvider = contextProvider;
        this.appScannerProvider = appScannerProvider;
        this.coinClaimerProvider = coinClaimerProvider;
        this.packageUploaderProvider = packageUploaderProvider;
        this.coinTransfererProvider = coinTransfererProvider;
        this.gameStatusCheckerProvider = gameStatusCheckerProvider;
        this.maxCoinQuerierProvider = maxCoinQuerierProvider;
        this.toasterProvider = toasterProvider;
    }

    @Override
    public void injectMembers(GoldCoinManager instance) {
        if (instance == null) {
            // Null is rejected before any provider is called, so no dependency is built for a
            // missing target.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each of the eight fields is set from its own provider's get(); none of these lines reads
        // another field.
        instance.context = contextProvider.get();
        instance.appScanner = appScannerProvider.get();
        instance.coinClaimer = coinClaimerProvider.get();
        instance.packageUploader = packageUploaderProvider.get();
        instance.coinTransferer = coinTransfererProvider.get();
        instance.gameStatusChecker = gameStatusCheckerProvider.get();
        instance.maxCoinQuerier = maxCoinQuerierProvider.get();
        instance.toaster = toasterProvider.get();
    }

    public static MembersInjector<GoldCoinManager> create(Provider<Context> contextProvider,
            Provider<AppScanner> appScannerProvider, Provider<CoinClaimApi> coinClaimerProvider,
            Provider<PackageUploadApi> packageUploaderProvider, Provider<CoinTransferApi> coinTransfererProvider,
            Provider<GameStatusApi> gameStatusCheckerProvider, Provider<MaxCoinApi> maxCoinQuerierProvider,
            Provider<DialogHelper> toasterProvider) {
        return new GoldCoinManager_MembersInjector(contextProvider, appScannerProvider, coinClaimerProvider,
                packageUploaderProvider, coinTransfererProvider, gameStatusCheckerProvider, maxCoinQuerierProvider,
                toasterProvider);
    }
}
