/*
 * Inflates the kit's alert layout once in its constructor and exposes setters that fill or hide
 * each part. An empty title or message hides its text view, a null slot view hides its frame, and
 * each of the three buttons gets a text and a visibility. All three buttons send clicks to this
 * dialog, which maps the clicked view to the number 1, 2 or 3 and asks the listener whether to
 * close. With no listener, any press dismisses.
 */
package com.welretra.kit.ui.alert.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.welretra.kit.AppResources;

/**
 * An alert with a title, a message, optional content and footer views and up to three buttons.
 */
public class AlertDialogImpl extends Dialog implements View.OnClickListener {

    private final Button[] buttons = new Button[3];
    private OnButtonClickListener listener;

    public AlertDialogImpl(Context context) {
        super(context);
        // Must come before setContentView, because Android accepts window feature requests only
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(AppResources.ResLayout.dialog_msgalert);
        // Index 0 is btn_yes, 1 is btn_no and 2 is btn_cancel; onClick turns these into button
        // numbers 1, 2 and 3.
        buttons[0] = (Button) findViewById(AppResources.ResId.btn_yes);
        buttons[1] = (Button) findViewById(AppResources.ResId.btn_no);
        buttons[2] = (Button) findViewById(AppResources.ResId.btn_cancel);
        for (Button b : buttons) {
            b.setOnClickListener(this);
        }
    }

    public void setTitleText(CharSequence title) {
        TextView view = (TextView) findViewById(AppResources.ResId.txt_title);
        view.setText(title);
        // TextUtils.isEmpty is true for both null and empty text, so either one hides the title
        // view.
        view.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    public void setMessageText(CharSequence message) {
        TextView view = (TextView) findViewById(AppResources.ResId.txt_message);
        view.setText(message);
        view.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public void setSlot(int slotId, View view, int width, int height) {
        FrameLayout slot = (FrameLayout) findViewById(slotId);
        // Cleared first, so a repeated call replaces the slot's earlier view instead of stacking a
        // second one.
        slot.removeAllViews();
        if (view != null) {
            slot.addView(view, new FrameLayout.LayoutParams(width, height));
        }
        slot.setVisibility(view == null ? View.GONE : View.VISIBLE);
    }

    /**
     * index is 0-based, 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
     */
    public void setButton(int index, CharSequence text, boolean visible) {
        buttons[index].setText(text);
        buttons[index].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBackgroundColor(int color) {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
            // Besides setting the color, this stretches the window to fill the screen, so the
            // color covers everything behind the alert.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * The button's number, 1 to 3.
     */
    @Override
    public void onClick(View v) {
        // Starts at 1, so a view that matches no button counts as button 1.
        int button = 1;
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] == v) {
                button = i + 1;
            }
        }
        // Dismisses when there is no listener or when the listener returns true; returning false
        // keeps the alert open.
        if (listener == null || listener.onButtonClick(this, button)) {
            dismiss();
        }
    }
}
