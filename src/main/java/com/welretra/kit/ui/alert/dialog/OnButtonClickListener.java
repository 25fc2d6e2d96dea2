package com.welretra.kit.ui.alert.dialog;

/**
 * Told which of an alert's buttons (1, 2 or 3) was pressed; returns whether the alert closes.
 */
public interface OnButtonClickListener {

    boolean onButtonClick(AlertDialogImpl dialog, int button);
}
