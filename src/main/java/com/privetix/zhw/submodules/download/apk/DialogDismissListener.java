/*
 * Click handler whose only action is dismissing the dialog passed to its constructor.
 */
package com.privetix.zhw.submodules.download.apk;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
