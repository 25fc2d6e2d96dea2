package com.welretra.kit.ui.alert.dialog;

/**
 * Button listener of a confirm / cancel alert: button 1 confirms, the others cancel. Each hook
 * returns whether the alert closes; by default it does.
 */
public abstract class DialogCallback implements OnButtonClickListener {

    @Override
    public boolean onButtonClick(AlertDialogImpl dialog, int button) {
        return button == 1 ? onConfirm(dialog) : onCancel(dialog);
    }

    public boolean onConfirm(AlertDialogImpl dialog) {
        return true;
    }

    public boolean onCancel(AlertDialogImpl dialog) {
        return true;
    }
}
