/*
 * Runnable that sets a ProgressPopupView's text and, when hideAfterShow is true, then clears its
 * background, dropping any border setText applied.
 */
package com.welretra.kit.util.dialog;

final class SetTextTask implements Runnable {

    final ProgressPopupView popup;
    final String text;
    final boolean hideAfterShow;

    SetTextTask(ProgressPopupView popup, String text, boolean afterHide) {
        this.popup = popup;
        this.text = text;
        this.hideAfterShow = afterHide;
    }

    @Override
    public void run() {
        popup.setText(text);
        if (hideAfterShow) {
            popup.clearBackground();
        }
    }
}
