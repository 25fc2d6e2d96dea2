/*
 * Exposes the parent component's DialogHelper as a Dagger Factory; every get queries
 * AppComponent.dialogHelper again and fails fast on null.
 */
package com.privetix.zhw.di.component;

import com.welretra.kit.ui.dialog.DialogHelper;

import dagger.internal.Factory;

class DialogHelperProvider implements Factory {
  private final AppComponent component;
  final DaggerActivityComponent holder;
  final DaggerActivityComponent.Builder state;

  DialogHelperProvider(DaggerActivityComponent holder, DaggerActivityComponent.Builder state) {
    this.holder = holder;
    this.state = state;
    // The component reference is fixed at construction, so the builder must carry a non-null
    // appComponent by then.
    component = state.appComponent;
  }

  @Override
  public Object get() {
    return provideDialogHelper();
  }

  public DialogHelper provideDialogHelper() {
    DialogHelper result = component.dialogHelper();
    if (result == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable component method");
    }
    return result;
  }
}
