/*
 * Wraps a plain Dialog that is set up once in the constructor. It has no title, the given view as
 * its content, and a full-screen window filled with the background color and placed by gravity.
 * show and dismiss check isShowing first, so repeated calls do nothing. Every dismissal, by
 * dismiss(), the back key or an outside touch, reaches the optional PopupCallback through
 * onDismiss. PopupBuilder collects the options, with defaults of center gravity, both cancel modes
 * on and color 0, and build(activity) creates the popup.
 */
package com.welretra.kit.ui.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A view shown above the activity on a tinted background, built by PopupBuilder.
 */
public class Popup implements DialogInterface.OnDismissListener {

    final Dialog dialog;
    final PopupCallback callback;

    Popup(Activity activity, View view, int gravity, boolean cancelable, boolean outsideTouchable,
          int backgroundColor, PopupCallback callback) {
        this.callback = callback;
        dialog = new Dialog(activity);
        // Requested before setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(outsideTouchable);
        // Registering this object means onDismiss runs whatever closed the dialog, not only calls
        // to dismiss().
        dialog.setOnDismissListener(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            // MATCH_PARENT in both directions makes the background color cover the whole screen
            // behind the view.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setGravity(gravity);
        }
    }

    public void show() {
        // The guard makes a second show() do nothing while the popup is already up.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        // Dismissing an already hidden popup does nothing, so the callback is not reached from
        // here twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // The callback is optional; without one, a dismissal has no further effect.
        if (callback != null) {
            callback.onDismiss(this);
        }
    }

    public static class PopupBuilder {
        View popupView;
        int gravity = Gravity.CENTER;
        boolean cancelable = true;
        boolean outsideTouchable = true;
        /**
         * Left at 0, the window's drawable is fully transparent.
         */
        int backgroundColor;
        PopupCallback callback;

        public PopupBuilder setPopupView(View popupView) {
            this.popupView = popupView;
            return this;
        }

        public PopupBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public PopupBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PopupBuilder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public PopupBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public PopupBuilder setCallback(PopupCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * popupView is passed without a check. Each call makes a new Dialog from the options as
         * they stand.
         */
        public Popup build(Activity activity) {
            return new Popup(activity, popupView, gravity, cancelable, outsideTouchable, backgroundColor, callback);
        }
    }
}
