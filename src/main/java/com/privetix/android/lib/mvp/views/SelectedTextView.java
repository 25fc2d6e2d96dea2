/*
 * An EditText for reading and selecting text. It reports itself as not editable by default and
 * replaces touch handling: pressing sets a selection anchor, and dragging or lifting selects from
 * that anchor to the character under the finger.
 */
package com.privetix.android.lib.mvp.views;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class SelectedTextView extends EditText {

	public SelectedTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public SelectedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public SelectedTextView(Context context) {
		super(context);
	}
	
	@Override
	protected boolean getDefaultEditable() {
		return false;
	}
	
	/**
	 * Character offset where the last ACTION_DOWN landed; move and up events select from here.
	 */
	private int selectionAnchor;
	@Override
	public boolean onTouchEvent(android.view.MotionEvent event) {
		int action = event.getAction();
		Layout layout = getLayout();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// getScrollY is added so the touch point maps to the right line when the text is
			// scrolled.
			int ln0 = layout.getLineForVertical(getScrollY() + (int)event.getY());
			selectionAnchor = layout.getOffsetForHorizontal(ln0, (int)event.getX());
			Selection.setSelection(getEditableText(), selectionAnchor);
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			int ln1 = layout.getLineForVertical(getScrollY() + (int)event.getY());
			int cursor = layout.getOffsetForHorizontal(ln1, (int)event.getX());
			Selection.setSelection(getEditableText(), selectionAnchor, cursor);
			break;
		}
		// Always returns true without calling super.onTouchEvent, so EditText's own touch handling
		// does not run.
		return true;
	}
}
