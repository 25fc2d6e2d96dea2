/*
 * When run, sets the autoRefresh flag back to true on the activity held by the given
 * MyCharactersClickListener.
 */
package com.privetix.android.activity;

/** Opens the tap gate of MyCharactersClickListener again. */
class ClickFlagResetRunnable implements Runnable {
    final MyCharactersClickListener listener;

    ClickFlagResetRunnable(MyCharactersClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.autoRefresh = true;
    }
}
