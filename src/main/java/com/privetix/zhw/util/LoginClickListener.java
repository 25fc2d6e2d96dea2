/*
 * Click listener that keeps the Activity it was made for. On click, it has DialogHelper.goToLogin
 * dismiss the dialog and start login from that Activity.
 */
package com.privetix.zhw.util;

import android.app.Activity;
import android.content.DialogInterface;

final class LoginClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    private LoginClickListener(Activity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(Activity activity) {
        return new LoginClickListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.goToLogin(activity, dialogInterface, i);
    }
}
