/*
 * Shows user messages through TaskRunner-posted tasks. Plain messages use a short system Toast,
 * while errors and successes use a colored, top-anchored SuperToast. Each task calls dismiss
 * before showing, so at most one toast of either kind is held at a time. showError maps to
 * showNative with nativeBackgroundColor, and showSuccess maps to showInverted with
 * invertedBackgroundColor. Those colors are read when the task runs.
 */
package com.privetix.kit_impl_3rd.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Toast;

import com.welretra.kit.display.DisplayUtil;
import com.welretra.kit.ui.dialog.DialogHelper;
import com.welretra.kit.util.TaskRunner;
import com.github.johnpersano.supertoasts.SuperToast;

public class ToastImpl implements DialogHelper {
    /**
     * Written by ShowToastTask and cancelled by dismiss.
     */
    Toast toast;

    @Override
    public void show(Context context, CharSequence message) {
        TaskRunner.post(new ShowToastTask(this, context, message));
    }

    @Override
    public void showResource(Context context, int resId) {
        show(context, context.getString(resId));
    }

    /**
     * ARGB background used by showNative and showError.
     */
    int nativeBackgroundColor = 0xffa60707;
    @Override
    public void showNative(Context context, CharSequence text) {
        TaskRunner.post(new ShowColoredToastTask(this, context, text));
    }

    private SuperToast superToast;

    /**
     * Shared by the colored and inverted tasks; the only difference between them is the
     * background color passed in.
     */
    final void showWithColor(Context context, CharSequence text, int backgroundColor) {
        dismiss();
        superToast = new SuperToast(context);
        superToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        superToast.setDuration(SuperToast.Duration.SHORT);
        superToast.getView().setBackgroundColor(backgroundColor);
        superToast.setTextColor(Color.WHITE);
        superToast.setText(text);
        // falls back to 50dp when no offset is set
        int offset = verticalOffset == 0 ? DisplayUtil.dpToPx(50, context) : verticalOffset;
        superToast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, offset);
        superToast.show();
        // to make full width
        superToast.getWindowManagerParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void showInverted(Context context, CharSequence text) {
        TaskRunner.post(new ShowInvertedToastTask(this, context, text));
    }

    @Override
    public void showMessage(Context context, CharSequence message) {
        show(context, message);
    }

    @Override
    public void showMessage(Context context, int resId) {
        showResource(context, resId);
    }

    @Override
    public void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    @Override
    public void showToast(Context context, int resId) {
        showResource(context, resId);
    }

    @Override
    public void showError(Context context, CharSequence message) {
        showNative(context, message);
    }

    @Override
    public void showSuccess(Context context, CharSequence message) {
        showInverted(context, message);
    }

    /**
     * 关闭当前显示的提示
     */
    public void dismiss() {
        if (superToast != null && superToast.isShowing()) {
            superToast.dismiss();
            superToast = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private int verticalOffset;
    /**
     * ARGB background used by showInverted and showSuccess.
     */
    int invertedBackgroundColor = 0xff6daa18;
}
