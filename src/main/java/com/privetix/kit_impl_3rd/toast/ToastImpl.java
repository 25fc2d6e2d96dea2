package com.privetix.kit_impl_3rd.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Toast;

import com.welretra.kit.display.DisplayUtil;
import com.welretra.kit.ui.toast.IToast;
import com.welretra.kit.util.TaskRunner;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Every show method posts a task through TaskRunner instead of drawing inline, and each task first
 * calls dismiss, so this instance keeps a reference only to its latest toast.
 */
public class ToastImpl implements IToast {
    Toast toast;

    @Override
    public void show(Context context, CharSequence message) {
        TaskRunner.post(new ShowToastTask(this, context, message));
    }

    @Override
    public void showResource(Context context, int resId) {
        // The id is resolved on the calling thread before posting, so an unknown resId throws here
        // rather than inside the task.
        show(context, context.getString(resId));
    }

    int textColor = 0xffa60707;
    @Override
    public void showNative(Context context, CharSequence text) {
        TaskRunner.post(new ShowColoredToastTask(this, context, text));
    }

    private SuperToast superToast;

    /**
     * Shared by the colored and inverted tasks; the only difference between them is the textColor_
     * value passed in.
     */
    final void showWithColor(Context context, CharSequence text, int textColor_) {
        dismiss();
        superToast = new SuperToast(context);
        superToast.a(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        superToast.b(2000);
        superToast.c(textColor_);
        superToast.a(Color.WHITE);
        superToast.a(text);
        // falls back to 50dp when no offset is set
        int offset = verticalOffeset == 0 ? DisplayUtil.dpToPx(50, context) : verticalOffeset;
        superToast.d(offset);
        superToast.a();
        // to make full width
        superToast.h().width = -1;
    }

    @Override
    public void showInverted(Context context, CharSequence text) {
        TaskRunner.post(new ShowInvertedToastTask(this, context, text));
    }

    /**
     * 关闭当前显示的提示
     */
    public void dismiss() {
        if (superToast != null && superToast.f()) {
            superToast.d();
            superToast = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private int verticalOffeset;
    int backgroundColor = 0xff6daa18;
}
