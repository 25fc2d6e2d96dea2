package com.privetix.kit_impl_3rd.toast;

import android.content.Context;

/**
 * Task for showNative; owner.nativeBackgroundColor is read when the task runs, not when it is
 * posted.
 */
class ShowColoredToastTask implements Runnable{
    final ToastImpl owner;
    final Context context;
    final CharSequence message;
    ShowColoredToastTask(ToastImpl owner, Context context, CharSequence message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }
    @Override
    public void run() {
        owner.showWithColor(context, message, owner.nativeBackgroundColor);
    }
}
