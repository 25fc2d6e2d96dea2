/*
 * Fluent state for an alert. Each setter stores one value and returns this for chaining, and a
 * subclass's build() reads the protected fields to configure an AlertDialogImpl. Nothing is
 * checked when set. Until changed, views and texts are null, sizes, gravity and color are 0, no
 * button is visible, and both back-key and outside-touch cancel are allowed. Buttons are indexed 0
 * to 2 here, while the built dialog reports presses to the listener as 1 to 3.
 */
package com.welretra.kit.ui.alert;

import android.view.View;

import com.welretra.kit.ui.alert.dialog.AlertDialogImpl;
import com.welretra.kit.ui.alert.dialog.OnButtonClickListener;

/**
 * Collects the parts of an alert; build() makes it.
 */
public abstract class AlertBuilderBase {

    protected CharSequence title;
    protected CharSequence message;
    protected View contentView;
    /**
     * Width and height become the view's FrameLayout params in its slot, for example
     * ViewGroup.LayoutParams.WRAP_CONTENT. They are unused when the view is null.
     */
    protected int contentWidth;
    protected int contentHeight;
    protected View footView;
    /**
     * Same meaning as contentWidth and contentHeight, for the footer slot.
     */
    protected int footWidth;
    protected int footHeight;
    /**
     * Index 0, 1 and 2 are set by setButton1Text, setButton2Text and setButton3Text; a text never
     * set stays null.
     */
    protected final CharSequence[] buttonTexts = new CharSequence[3];
    /**
     * All false until setButtonsVisible is called, so an alert built without that call shows no
     * buttons.
     */
    protected final boolean[] buttonsVisible = new boolean[3];
    /**
     * 0 means unset; AlertBuilder.build turns 0 into Gravity.CENTER.
     */
    protected int gravity;
    protected boolean cancelable = true;
    /**
     * Separate from cancelable: cancelable governs the back key, and this governs touches outside
     * the alert.
     */
    protected boolean outsideCancelable = true;
    /**
     * Left at 0, the window's drawable is a fully transparent color.
     */
    protected int backgroundColor;
    protected OnButtonClickListener listener;

    public AlertBuilderBase setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertBuilderBase setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public AlertBuilderBase setContentView(View view, int width, int height) {
        this.contentView = view;
        this.contentWidth = width;
        this.contentHeight = height;
        return this;
    }

    public AlertBuilderBase setFootView(View view, int width, int height) {
        this.footView = view;
        this.footWidth = width;
        this.footHeight = height;
        return this;
    }

    public AlertBuilderBase setButton1Text(CharSequence text) {
        buttonTexts[0] = text;
        return this;
    }

    public AlertBuilderBase setButton2Text(CharSequence text) {
        buttonTexts[1] = text;
        return this;
    }

    public AlertBuilderBase setButton3Text(CharSequence text) {
        buttonTexts[2] = text;
        return this;
    }

    /**
     * The only way to set visibility, and it sets all three at once. For example,
     * setButtonsVisible(true, false, true) shows buttons 1 and 3.
     */
    public AlertBuilderBase setButtonsVisible(boolean show1, boolean show2, boolean show3) {
        buttonsVisible[0] = show1;
        buttonsVisible[1] = show2;
        buttonsVisible[2] = show3;
        return this;
    }

    public AlertBuilderBase setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AlertBuilderBase setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public AlertBuilderBase setOutsideCancelable(boolean outsideCancelable) {
        this.outsideCancelable = outsideCancelable;
        return this;
    }

    public AlertBuilderBase setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AlertBuilderBase setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call is expected to produce a dialog from the fields as they are at that moment.
     */
    public abstract AlertDialogImpl build();
}
