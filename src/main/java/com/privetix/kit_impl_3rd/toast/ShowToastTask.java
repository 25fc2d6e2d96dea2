/*
 * Runnable posted by ToastImpl.show. It cancels any toast or SuperToast on screen, then shows a
 * short system toast. It stores that toast in the owner so a later dismiss can cancel it.
 */
package com.privetix.kit_impl_3rd.toast;

import android.content.Context;
import android.widget.Toast;

class ShowToastTask implements Runnable {
    final ToastImpl owner;
    final Context context;
    final CharSequence message;
    ShowToastTask(ToastImpl owner, Context context, CharSequence message) {
        this.owner = owner;
        this.context = context;
        this.message = message;
    }
    @Override
    public void run() {
        owner.dismiss();
        owner.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        owner.toast.show();
    }
}
