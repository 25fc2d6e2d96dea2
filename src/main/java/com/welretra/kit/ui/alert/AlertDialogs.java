/*
 * Holds AlertBuilder, the concrete builder. It creates an AlertDialogImpl and copies every
 * collected field onto it in one pass.
 */
package com.welretra.kit.ui.alert;

import android.content.Context;
import android.view.Gravity;

import com.welretra.kit.AppResources;
import com.welretra.kit.ui.alert.dialog.AlertDialogImpl;

/**
 * Builders of the kit's alerts.
 */
public final class AlertDialogs {

    private AlertDialogs() {
    }

    public static class AlertBuilder extends AlertBuilderBase {
        final Context context;

        public AlertBuilder(Context context) {
            this.context = context;
        }

        @Override
        public AlertDialogImpl build() {
            AlertDialogImpl dialog = new AlertDialogImpl(context);
            dialog.setTitleText(title);
            dialog.setMessageText(message);
            // A null content or footer view hides that slot's frame, so an alert with neither
            // shows only its title, message and buttons.
            dialog.setSlot(AppResources.ResId.view_content, contentView, contentWidth, contentHeight);
            dialog.setSlot(AppResources.ResId.view_foot, footView, footWidth, footHeight);
            // Copies text and visibility per index, 0 to 2. A button made visible without a text
            // keeps a null text.
            for (int i = 0; i < 3; i++) {
                dialog.setButton(i, buttonTexts[i], buttonsVisible[i]);
            }
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(outsideCancelable);
            dialog.setBackgroundColor(backgroundColor);
            if (dialog.getWindow() != null) {
                // An unset gravity of 0 becomes Gravity.CENTER; a set value such as Gravity.BOTTOM
                // passes through unchanged.
                dialog.getWindow().setGravity(gravity == 0 ? Gravity.CENTER : gravity);
            }
            // A null listener is allowed; the dialog then dismisses on any button press.
            dialog.setOnButtonClickListener(listener);
            return dialog;
        }
    }
}
