package com.privetix.android.widget.dynamic;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A clickable stretch of text drawn in its own colour, with a background while it is pressed
 * (the list's movement method sets the pressed state).
 */
public abstract class PressableSpan extends ClickableSpan {

    private final int textColor;
    private final int pressedBackgroundColor;
    private boolean pressed;

    public PressableSpan(int textColor, int pressedBackgroundColor) {
        this.textColor = textColor;
        this.pressedBackgroundColor = pressedBackgroundColor;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.bgColor = pressed ? pressedBackgroundColor : 0;
        ds.setUnderlineText(false);
    }
}
