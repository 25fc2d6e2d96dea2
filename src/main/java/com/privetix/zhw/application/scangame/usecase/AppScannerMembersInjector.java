/*
 * Fills an AppScanner's injected state: first the fields the UseCase injector handles, then
 * context and listener from their providers. Each provider is queried once per injectMembers call.
 * A null target throws NullPointerException before any injection.
 */
package com.privetix.zhw.application.scangame.usecase;

import android.content.Context;

import com.privetix.zhw.application.scangame.ScanGameListener;
import com.privetix.zhw.domain.usecase.UseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppScannerMembersInjector implements MembersInjector<AppScanner> {

    private final MembersInjector<UseCase> useCaseMembersInjector;

    private final Provider<Context> contextProvider;

    private final Provider<ScanGameListener> listenerProvider;

    public AppScannerMembersInjector(MembersInjector<UseCase> useCaseMembersInjector,
            Provider<Context> contextProvider,
            Provider<ScanGameListener> listenerProvider) {
        assert useCaseMembersInjector != null;
        this.useCaseMembersInjector = useCaseMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert listenerProvider != null;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public void injectMembers(AppScanner instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The superclass injector goes first, so UseCase fields are set before the subclass
            // fields. context must be set before any scan, because queryInstalledPackages reads
            // context.getPackageManager().
            this.useCaseMembersInjector.injectMembers(instance);
            instance.context = this.contextProvider.get();
            instance.listener = this.listenerProvider.get();
        }
    }

    public static MembersInjector<AppScanner> create(MembersInjector<UseCase> useCaseMembersInjector,
            Provider<Context> contextProvider,
            Provider<ScanGameListener> listenerProvider) {
        // The static create only wraps the constructor, so the same non-null assertions apply.
        return new AppScannerMembersInjector(useCaseMembersInjector, contextProvider
        , listenerProvider);
    }
}
