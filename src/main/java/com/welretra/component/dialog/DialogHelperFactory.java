/*
 * Supplies DialogHelper instances as a Dagger factory. Each get call asks DialogModule for a
 * helper and throws NullPointerException on a null result, because the provider method is not
 * marked nullable.
 */
package com.welretra.component.dialog;

import com.welretra.kit.ui.dialog.DialogHelper;

import dagger.internal.Factory;

public final class DialogHelperFactory implements Factory<DialogHelper> {
    private final DialogModule module;

    public DialogHelperFactory(DialogModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public DialogHelper get() {
        DialogHelper provided = module.provideDialogHelper();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<DialogHelper> create(DialogModule module) {
        return new DialogHelperFactory(module);
    }
}
