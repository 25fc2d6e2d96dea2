package com.privetix.kit_impl_3rd.toast;

import android.content.Context;

/**
 * Task for showInverted; owner.invertedBackgroundColor is passed as the color and is read when the
 * task runs.
 */
class ShowInvertedToastTask implements Runnable{
    final ToastImpl owner;
    final Context context;
    final CharSequence message;
    ShowInvertedToastTask(ToastImpl owner, Context context, CharSequence message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }
    @Override
    public void run() {
        owner.showWithColor(context, message, owner.invertedBackgroundColor);
    }
}
