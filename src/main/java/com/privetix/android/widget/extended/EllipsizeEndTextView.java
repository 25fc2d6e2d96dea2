/*
 * setNormalText shows the full text, tells the listener it is uncut and sets a pending flag. The
 * next onLayout, once a layout exists and a line limit is set, cuts the text at the end of the
 * last allowed line and appends "...". It then shows the result and tells the listener again with
 * ellipsized true. Clearing the flag limits the cut to one per text, so text that is already cut
 * is not cut again.
 */
package com.privetix.android.widget.extended;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that cuts its normal text to maxLines with "..." at the end, then hands the text as
 * shown to its EllipsizeEndListener, which may decorate it (spans, click handling).
 */
public class EllipsizeEndTextView extends TextView {

    private static final String ELLIPSIS = "...";

    public interface EllipsizeEndListener {
        /** The text as it is now shown; ellipsized tells whether it was cut. */
        void onEllipsizeEnd(EllipsizeEndTextView view, CharSequence shownText, boolean ellipsized);
    }

    private CharSequence normalText = "";
    private EllipsizeEndListener listener;
    /**
     * True from setNormalText until a layout with a line limit has checked the text.
     */
    private boolean pending;

    public EllipsizeEndTextView(Context context) {
        super(context);
    }

    public EllipsizeEndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeEndTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNormalText(CharSequence text) {
        normalText = text == null ? "" : text;
        pending = true;
        setText(normalText);
        dispatch(normalText, false);
        requestLayout();
    }

    public void setEllipsizeEndListener(EllipsizeEndListener listener) {
        this.listener = listener;
        // A listener set late gets the current state at once; the text counts as cut when it
        // differs from the normal text.
        dispatch(getText(), !normalText.toString().equals(getText().toString()));
    }

    private void dispatch(CharSequence shown, boolean ellipsized) {
        if (listener != null) {
            listener.onEllipsizeEnd(this, shown, ellipsized);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        int max = getMaxLines();
        // Without a layout or a usable line limit nothing is cut, and the flag stays set for a
        // later layout.
        if (!pending || layout == null || max <= 0 || max == Integer.MAX_VALUE) {
            return;
        }
        pending = false;
        if (layout.getLineCount() <= max) {
            return;
        }
        // The ellipsis replaces the last three characters of the last allowed line. With maxLines
        // 2 and the second line ending at offset 40, the shown text is the first 37 characters
        // plus "...".
        int end = layout.getLineEnd(max - 1) - ELLIPSIS.length();
        // A text too short to hold the ellipsis is left as it is.
        if (end <= 0) {
            return;
        }
        CharSequence shown = normalText.subSequence(0, end) + ELLIPSIS;
        // setText brings another layout pass; the cleared flag keeps that pass from cutting again.
        setText(shown);
        dispatch(shown, true);
    }
}
