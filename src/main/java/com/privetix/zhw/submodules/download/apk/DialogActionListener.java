/*
 * Click handler that dismisses the dialog it was built with and then calls AppConfig.init with the
 * stored context, in that order.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.privetix.android.lib.mvp.util.AppConfig;

final class DialogActionListener implements View.OnClickListener {
    final Dialog dialog;
    final Context context;

    DialogActionListener(Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppConfig.init(context);
    }
}
