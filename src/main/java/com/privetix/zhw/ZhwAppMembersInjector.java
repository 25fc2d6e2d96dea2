/*
 * Fills the scanGameManager field of a ZhwApp from a provider of GoldCoinManager, with one
 * provider call per injection.
 */
package com.privetix.zhw;

import com.privetix.zhw.application.scangame.GoldCoinManager;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Gives ZhwApp its GoldCoinManager.
 */
public final class ZhwAppMembersInjector implements MembersInjector<ZhwApp> {
    private final Provider<GoldCoinManager> scanGameManagerProvider;

    public ZhwAppMembersInjector(Provider<GoldCoinManager> scanGameManagerProvider) {
        this.scanGameManagerProvider = scanGameManagerProvider;
    }

    @Override
    public void injectMembers(ZhwApp instance) {
        if (instance == null) {
            // Null is rejected before the provider is asked, so no GoldCoinManager is built for a
            // missing target.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether two injected apps share one manager
        // depends on the provider.
        instance.scanGameManager = scanGameManagerProvider.get();
    }

    public static MembersInjector<ZhwApp> create(Provider<GoldCoinManager> scanGameManagerProvider) {
        return new ZhwAppMembersInjector(scanGameManagerProvider);
    }
}
