/*
 * Touch listener that hides the owner's placeholderView when it is visible. It returns false, so
 * the touch is not consumed and normal handling of the event continues.
 */
package com.privetix.android.adapter;

import android.view.MotionEvent;
import android.view.View;

class PopupDismissTouchListener implements View.OnTouchListener {
	final DynamicBaseTabAdapter owner;

	PopupDismissTouchListener(DynamicBaseTabAdapter owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (owner.placeholderView != null
				&& owner.placeholderView.getVisibility() == View.VISIBLE) {
			owner.placeholderView.setVisibility(View.GONE);
		}
		return false;
	}

}
