package com.welretra.kit.ui.popup;

/**
 * Told when a popup goes away.
 */
public interface PopupCallback {

    void onDismiss(Popup popup);
}
