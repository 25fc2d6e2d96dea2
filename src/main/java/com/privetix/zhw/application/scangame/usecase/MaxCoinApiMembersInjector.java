/*
 * Injects a MaxCoinApi in two steps: the UseCase injector handles the inherited fields, then
 * listener is read from its provider, once per injectMembers call. A null instance throws
 * NullPointerException with neither step run. The constructor asserts are active only when
 * assertions are enabled.
 */
package com.privetix.zhw.application.scangame.usecase;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.usecase.UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaxCoinApiMembersInjector implements MembersInjector<MaxCoinApi> {

    private final MembersInjector<UseCase> useCaseMembersInjector;

    private final Provider<ScanGameListener> listenerProvider;

    public MaxCoinApiMembersInjector(MembersInjector<UseCase> useCaseMembersInjector,
            Provider<ScanGameListener> listenerProvider) {
        assert useCaseMembersInjector != null;
        this.useCaseMembersInjector = useCaseMembersInjector;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public void injectMembers(MaxCoinApi instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            this.useCaseMembersInjector.injectMembers(instance);
            // buildUseCaseObservable calls listener.requestMaxCoin, so this assignment must happen
            // before the observable is built.
            instance.listener = this.listenerProvider.get();
        }
    }

    public static MembersInjector<MaxCoinApi> create(MembersInjector<UseCase> useCaseMembersInjector,
            Provider<ScanGameListener> listenerProvider) {
        return new MaxCoinApiMembersInjector(useCaseMembersInjector, listenerProvider);
    }
}
