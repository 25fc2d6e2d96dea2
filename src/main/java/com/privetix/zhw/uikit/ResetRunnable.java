/*
 * Posted to the UI thread when a countdown ends; run restores the button's original text and
 * color.
 */
package com.privetix.zhw.uikit;

final class ResetRunnable implements Runnable {
    private final CountingButton BUTTON;

    private ResetRunnable(CountingButton button) {
        this.BUTTON = button;
    }

    public static Runnable create(CountingButton button) {
        return new ResetRunnable(button);
    }

    @Override
    public void run() {
        BUTTON.restoreButton();
    }
}
