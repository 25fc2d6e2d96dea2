/*
 * Static helpers that show either a progress popup or an alert dialog on an Activity. The popup
 * path builds a ProgressPopupView and queues two tasks through TaskRunner, one for the text update
 * and one for the popup's show call. It returns the popup before either task may have run. The
 * dialog path maps up to three button labels onto an alert builder, adds the title, message and
 * optional content and footer views, then shows the dialog at once and returns it. Both paths
 * apply the shared backgroundColor.
 */
package com.welretra.kit.util.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.welretra.kit.ui.alert.AlertBuilderBase;
import com.welretra.kit.ui.alert.AlertDialogs;
import com.welretra.kit.ui.alert.dialog.AlertDialogImpl;
import com.welretra.kit.ui.alert.dialog.DialogCallback;
import com.welretra.kit.ui.alert.dialog.OnButtonClickListener;
import com.welretra.kit.ui.popup.Popup;
import com.welretra.kit.ui.popup.PopupCallback;
import com.welretra.kit.util.TaskRunner;

public class PopupDialogs {

    /**
     * Public and mutable, so a change affects every later popup and dialog. In ARGB, 0x33000000 is
     * black with alpha 0x33 (51 of 255, about 20% opacity).
     */
    public static int backgroundColor = 0x33000000;

    public static Popup showPopup(Activity context, String text,
                                  boolean cancelable, boolean outsideTouchable) {
        return showPopup(context, text, cancelable, outsideTouchable, null);
    }

    /**
     * Defaults to centred gravity and shouldHide false, so the text keeps whatever background
     * setText chooses.
     */
    public static Popup showPopup(Activity context, String text,
                                  boolean cancelable, boolean outsideTouchable,
                                  PopupCallback callback) {
        return showPopup(context, text, false, Gravity.CENTER, cancelable, outsideTouchable, callback);
    }

    public static Popup showPopup(Activity context, String text, boolean shouldHide,
                                  int gravity, boolean cancelable, boolean outsideTouchable,
                                  PopupCallback callback) {
        ProgressPopupView popupView = new ProgressPopupView(context);
        // The text task is posted before the show task, so if TaskRunner runs tasks in order, the
        // text is in place before the popup appears.
        TaskRunner.post(new SetTextTask(popupView, text, shouldHide));

        Popup popup = new Popup.PopupBuilder().setPopupView(popupView)
                .setGravity(gravity).setCancelable(cancelable)
                .setOutsideTouchable(outsideTouchable).setCallback(callback)
                .setBackgroundColor(backgroundColor).build(context);
        TaskRunner.post(new ShowPopupTask(popup));

        // Returned at once, so the caller gets the popup even if the show task has not yet run.
        return popup;
    }

    /**
     * Each label slot is checked on its own: a null array, a shorter array or a null entry leaves
     * that button hidden. For example, {"OK", null, "Cancel"} shows buttons 1 and 3 only.
     */
    public static AlertDialogImpl showDialog(Activity context, CharSequence title,
             CharSequence message, View contentView, String[] btnTexts,
             View footerView, boolean cancelable, boolean outsideCancelable,
             OnButtonClickListener listener) {
        AlertBuilderBase builder = new AlertDialogs.AlertBuilder(context);
        boolean show1 = false;
        boolean show2 = false;
        boolean show3 = false;
        if (btnTexts != null) {
            if (btnTexts.length > 0 && btnTexts[0] != null) {
                builder.setButton1Text(btnTexts[0]);
                show1 = true;
            }
            if (btnTexts.length > 1 && btnTexts[1] != null) {
                builder.setButton2Text(btnTexts[1]);
                show2 = true;
            }
            if (btnTexts.length > 2 && btnTexts[2] != null) {
                builder.setButton3Text(btnTexts[2]);
                show3 = true;
            }
        }
        // Called even when btnTexts is null, which hides all three buttons.
        builder.setButtonsVisible(show1, show2, show3);

        // -1 and -2, passed as width and height for the content and footer views, equal
        // ViewGroup.LayoutParams.MATCH_PARENT and WRAP_CONTENT.
        AlertDialogImpl dialog = builder.setTitle(title).setMessage(message)
                .setContentView(contentView, -1, -2)
                .setFootView(footerView, -1, -2)
                .setGravity(Gravity.CENTER).setCancelable(cancelable)
                .setOutsideCancelable(outsideCancelable)
                .setBackgroundColor(backgroundColor)
                .setOnButtonClickListener(listener).build();
        // Shown directly rather than posted through TaskRunner, so this happens on the calling
        // thread before the method returns.
        dialog.show();
        return dialog;
    }

    /**
     * Overload with no content or footer view; the DialogCallback is passed where an
     * OnButtonClickListener is expected.
     */
    public static AlertDialogImpl showDialog(Activity context, CharSequence title,
              CharSequence message, String[] btnTexts, boolean cancelable,
              boolean outsideCancelable, DialogCallback callback) {
        return showDialog(context, title, message, null, btnTexts,
                null, cancelable, outsideCancelable, callback);
    }
}
