/*
 * Carries one countdown value to the UI thread through View.post, where run shows it on the button
 * with showCountingText.
 */
package com.privetix.zhw.uikit;

final class CountingTextRunnable implements Runnable{
    private final CountingButton BUTTON;
    private final int count;

    private CountingTextRunnable(CountingButton button, int count){
        this.BUTTON = button;
        this.count = count;
    }

    public static Runnable create(CountingButton button, int count){
        return new CountingTextRunnable(button, count);
    }

    @Override
    public void run() {
        BUTTON.showCountingText(count);
    }
}
