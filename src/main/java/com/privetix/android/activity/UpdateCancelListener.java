/*
 * Cancel listener for the update progress dialog. It closes any prompt still showing, then builds
 * a new ActionDialog answered by UpdateCancelDialogCallback and stores it back into the shared
 * UpdateState.
 */
package com.privetix.android.activity;

import android.content.DialogInterface;

import com.privetix.android.tools.DensityUtils;
import com.privetix.android.widget.ActionDialog;

class UpdateCancelListener implements android.content.DialogInterface.OnCancelListener {

    final ZoneUpdateActivity.UpdateState updateState;

    UpdateCancelListener(ZoneUpdateActivity.UpdateState updatestate) {
        updateState = updatestate;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface) {
        // Without an activity there is no context for the dialog, so the cancel is left unanswered
        // and the progress dialog stays closed.
        if (updateState.activity != null) {
            if (updateState.actionDialog != null && updateState.actionDialog.isShowing())
                updateState.actionDialog.cancel();
            updateState.actionDialog = new ActionDialog(updateState.activity);
            updateState.actionDialog.setActionListener(new UpdateCancelDialogCallback(this));
            // The four size arguments and the first margin are converted from dp values (30, 20,
            // 19, 19) through DensityUtils, so they scale with screen density.
            updateState.actionDialog.setContent(null, "\u786E\u5B9A\u8981\u53D6\u6D88\u66F4\u65B0\u4E0B\u8F7D\uFF1F", "\u662F", "\u5426", 0, DensityUtils.dip2px(updateState.activity, 30F), DensityUtils.dip2px(updateState.activity, 20F), DensityUtils.dip2px(updateState.activity, 19F), DensityUtils.dip2px(updateState.activity, 19F));
            updateState.actionDialog.show();
        }
    }
}
