package com.welretra.kit.ui.dialog;

import android.content.Context;

/**
 * Shows short messages to the user: plain, from a resource, and styled as an error or a success.
 */
public interface DialogHelper {

    void show(Context context, CharSequence message);

    void showResource(Context context, int resId);

    /**
     * Styled as an error.
     */
    void showNative(Context context, CharSequence text);

    /**
     * Styled as a success.
     */
    void showInverted(Context context, CharSequence text);

    void showMessage(Context context, CharSequence message);

    void showMessage(Context context, int resId);

    void showToast(Context context, CharSequence message);

    void showToast(Context context, int resId);

    void showError(Context context, CharSequence message);

    void showSuccess(Context context, CharSequence message);
}
