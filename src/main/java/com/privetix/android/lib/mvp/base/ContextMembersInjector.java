/*
 * Supplies the context field of a UserManager from a Provider of Context. injectMembers rejects a
 * null target and reads the provider once on each call.
 */
package com.privetix.android.lib.mvp.base;

import android.content.Context;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ContextMembersInjector
        implements MembersInjector<UserManager> {

    private final Provider<Context> contextProvider;

    public ContextMembersInjector(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(UserManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Writes the package-private field directly, which works because this class is in
        // UserManager's package.
        instance.context = contextProvider.get();
    }

    public static MembersInjector<UserManager> create(
            Provider<Context> contextProvider) {
        return new ContextMembersInjector(contextProvider);
    }
}
