/*
 * Runnable that shows the given Popup when run, so the show call can be queued on a runner.
 */
package com.welretra.kit.util.dialog;

import com.welretra.kit.ui.popup.Popup;

final class ShowPopupTask implements Runnable {

    final Popup popup;

    ShowPopupTask(Popup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        popup.show();
    }
}
