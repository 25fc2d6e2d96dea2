/*
 * Builds and shows the app's dialogs. showConfirmDialog and showAlertDialog assemble a
 * SimpleDialog with an optional centered message view, show it, and return it. showNoNetworkDialog
 * and showLoginDialog fill in string resources and attach small listener classes. The login
 * listeners route back into dismissDialog and goToLogin, so their button behavior lives in this
 * class.
 */
package com.privetix.zhw.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.zhw.uikit.SimpleDialog;
import com.welretra.kit.util.dialog.PopupDialogs;

public class DialogHelper {

    /**
     * show dialog with cancel and confirm button
     *
     * @param activity
     * @param title           dialog title
     * @param msg             content conclusion
     * @param confirmBtnText  positive button text
     * @param confirmListener positive callback
     * @param cancelBtnText   negative button text
     * @param cancelListener  negative callback
     */
    public static SimpleDialog showConfirmDialog(Activity activity, CharSequence title, CharSequence msg,
                                                 CharSequence confirmBtnText, DialogInterface.OnClickListener confirmListener,
                                                 CharSequence cancelBtnText, DialogInterface.OnClickListener cancelListener) {
        SimpleDialog dialog = new SimpleDialog(activity, 1);
        dialog.setTitle(title);
        // An empty or null message hides the content area instead of adding an empty text view.
        if (TextUtils.isEmpty(msg)) {
            dialog.hideContent();
        } else {
            TextView contentTextView = new TextView(activity);
            // The size is in dip, so the message scales with screen density. Size, color and
            // centering match showAlertDialog.
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            contentTextView.setTextColor(Color.parseColor("#828282"));
            contentTextView.setText(msg);
            contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            dialog.setCustomContent(contentTextView);
        }
        dialog.setConfirmButton(confirmBtnText, confirmListener);
        dialog.setCancelButton(cancelBtnText, cancelListener);
        // show runs last, so title, content and buttons are all set before the dialog appears. The
        // same dialog is returned so callers can dismiss it later.
        dialog.setCloseVisible(false);
        dialog.show();
        return dialog;
    }

    public static SimpleDialog showAlertDialog(Activity activity, CharSequence title, CharSequence msg,
                                               CharSequence ensureText, DialogInterface.OnClickListener listener) {
        SimpleDialog dialog = new SimpleDialog(activity, 0);
        dialog.setTitle(title);
        if (TextUtils.isEmpty(msg)) {
            dialog.hideContent();
        } else {
            TextView contentTextView = new TextView(activity);
            contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            contentTextView.setTextColor(Color.parseColor("#828282"));
            contentTextView.setText(msg);
            contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            dialog.setCustomContent(contentTextView);
        }
        // One button only, unlike the confirm and cancel pair in showConfirmDialog.
        dialog.setEnsureButton(ensureText, listener);
        dialog.setCloseVisible(false);
        dialog.show();
        return dialog;
    }

    public static void showNoNetworkDialog(Activity activity) {
        // No title is passed. The button labels go in order, check-network then cancel, and
        // NoNetworkCallback opens network settings on confirm.
        PopupDialogs.showDialog(activity,
                null,
                activity.getString(AppResources.string.dialog_no_network),
                new String[]{activity.getString(AppResources.string.dialog_check_network),
                        activity.getString(AppResources.string.dialog_cancel)},
                true,
                true,
                new NoNetworkCallback(activity));
    }

    public static void showLoginDialog(Activity activity) {
        // The confirm slot carries the back label and only dismisses. The cancel slot carries the
        // login label and starts login through LoginClickListener.
        DialogHelper.showConfirmDialog(activity,
                activity.getString(AppResources.string.please_login),
                activity.getString(AppResources.string.waite_for_you),
                activity.getString(AppResources.string.back),
                DismissListener.getInstance(),
                activity.getString(AppResources.string.login_now),
                LoginClickListener.create(activity));
    }

    /**
     * The button index is ignored, so every click just dismisses.
     */
    static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    static void goToLogin(Activity activity, DialogInterface dialogInterface, int position) {
        // The dialog is dismissed before UserManager is asked for login, so it is gone whatever
        // the login flow does. LoginSubscriber takes no action after login.
        dialogInterface.dismiss();
        UserManager.getInstance().requireLogin(new LoginSubscriber(activity));
    }

}
