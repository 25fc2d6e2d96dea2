/*
 * When run, sets autoRefresh back to true on the activity reached through the listener.
 */
package com.privetix.android.activity;

/** Opens the tap gate of MyCharactersTextListener again. */
class TextClickFlagResetRunnable implements Runnable {
    final MyCharactersTextListener listener;

    TextClickFlagResetRunnable(MyCharactersTextListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.autoRefresh = true;
    }
}
