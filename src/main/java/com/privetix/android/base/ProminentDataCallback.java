/*
 * Receives the answer to one rankings request. On success it starts ProminentDetailsActivity with
 * the rankings and the menu name as extras. When the request finishes it closes the loading dialog
 * the caller passed in.
 */
package com.privetix.android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import io.galvafen.library.core.http.base.BaseAjaxCallback;
import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.ui.activity.ProminentDetailsActivity;

/** The prominent rankings fetched for openProminentDetails: closes the loading dialog and opens them. */
class ProminentDataCallback extends BaseAjaxCallback<ProminentDTO> {
    final Dialog dialog;
    final Context context;
    final String menuName;

    ProminentDataCallback(Dialog dialog, Context context, String menuName) {
        this.dialog = dialog;
        this.context = context;
        this.menuName = menuName;
    }

    @Override
    public void onSuccess(ProminentDTO data) {
        // A null result opens no screen. onFinish still closes the dialog, because it does not
        // look at the data.
        if (data == null) {
            return;
        }
        Intent intent = new Intent(context, ProminentDetailsActivity.class);
        // The details screen has to read back these same two extra keys.
        intent.putExtra("prominent_intent_data", data);
        intent.putExtra("prominent_intent_menu_name", menuName);
        context.startActivity(intent);
    }

    @Override
    public void onFinish() {
        // The dialog may be null. The isShowing check keeps an already closed dialog from being
        // dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
