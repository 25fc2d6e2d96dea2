/*
 * Binds DialogHelper to a toast-based implementation, scoped as a singleton so the component
 * reuses one instance.
 */
package com.welretra.component.dialog;

import com.privetix.kit_impl_3rd.toast.ToastImpl;
import com.welretra.kit.ui.dialog.DialogHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DialogModule {

    @Singleton
    @Provides
    DialogHelper provideDialogHelper() {
        return new ToastImpl();
    }
}
