/*
 * Delays setting up a newly created picker view until its first global layout pass, then sets the
 * touch offsets, the items and a selection listener, once.
 */
package com.privetix.base.test.headerScrollview;

import android.view.ViewTreeObserver;

/**
 *监听获取选择器宽高
 *
 */
class PickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final SelectButtonClickListener selectListener;
	private boolean firstLayout;

	PickerLayoutListener(SelectButtonClickListener selectListener){
		this.selectListener = selectListener;
		firstLayout = true;
	}

	@Override
	public void onGlobalLayout() {
		// The flag turns later layout passes into no-ops, because the listener stays registered on
		// the observer.
		if (firstLayout) {

			selectListener.tab1Fragment.pickerView.setTouchOffsetX(2);
			selectListener.tab1Fragment.pickerView.setTouchOffsetY(2);
			selectListener.tab1Fragment.pickerView.setItems(selectListener.tab1Fragment.items, 100, 80, 80,
					3, 3);
			// ItemSelectedListener is an inner class, so it has to be created on the fragment
			// instance.
			selectListener.tab1Fragment.pickerView.setSelectedItemListner(selectListener.tab1Fragment.new ItemSelectedListener());
			firstLayout = false;

		}

	}
}
