/*
 * A TextView that, on a long press, passes its whole text as a String to the listener set with
 * setOnTextSelectedListener.
 */
package com.privetix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** A text that hands its whole text to a listener on a long press (for copying). */
public class SelectableTextView extends TextView {

	public interface OnTextSelectedListener {
		void onTextSelected(CharSequence text);
	}

	private OnTextSelectedListener listener;

	public SelectableTextView(Context context) {
		// Chains to the two-argument constructor so views built in code get the long-press
		// listener too.
		this(context, null);
	}

	public SelectableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// With no listener or an empty text the press is not consumed, so other long-press
				// handling can still run.
				if (listener != null && getText().length() > 0) {
					listener.onTextSelected(getText().toString());
					return true;
				}
				return false;
			}
		});
	}

	public void setOnTextSelectedListener(OnTextSelectedListener listener) {
		this.listener = listener;
	}
}
