/*
 * Completes a CoinTransferApi: the UseCase injector sets the inherited fields first, then listener
 * is taken from its provider on every injectMembers call. Passing null throws NullPointerException
 * and injects nothing.
 */
package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.usecase.UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinTransferApiMembersInjector implements MembersInjector<CoinTransferApi> {

    private final MembersInjector<UseCase> useCaseMembersInjector;

    private final Provider<ScanGameListener> listenerProvider;

    public CoinTransferApiMembersInjector(MembersInjector<UseCase> useCaseMembersInjector,
            Provider<ScanGameListener> listenerProvider) {
        assert useCaseMembersInjector != null;
        this.useCaseMembersInjector = useCaseMembersInjector;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public void injectMembers(CoinTransferApi instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.useCaseMembersInjector.injectMembers(instance);
            // Without this value, buildUseCaseObservable would call transferCoin on a null
            // listener.
            instance.listener = this.listenerProvider.get();
        }
    }

    /**
     * The static create is a plain wrapper around the constructor, whose asserts check both
     * arguments only when assertions are enabled.
     */
    public static MembersInjector<CoinTransferApi> create(MembersInjector<UseCase> useCaseMembersInjector,
            Provider<ScanGameListener> listenerProvider) {
        return new CoinTransferApiMembersInjector(useCaseMembersInjector, listenerProvider);
    }
}
