/*
 * Rebuilds the first tab's picker on each click. It refills the fragment's shared item list with
 * 45 generated entries and replaces the old picker view with a new one. It then registers a
 * PickerLayoutListener that finishes the setup after layout.
 */
package com.privetix.base.test.headerScrollview;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.base.component.breedQuantityPicker.SelectItemInfo;
import com.privetix.base.component.selector.SelectItemView;

class SelectButtonClickListener implements View.OnClickListener {
	final Tab1Fragment tab1Fragment;

	SelectButtonClickListener(Tab1Fragment tab1Fragment){
		this.tab1Fragment = tab1Fragment;
	}

	@Override
	public void onClick(View v) {
		// Clearing first stops repeat clicks from adding to the list; this is the same list the
		// layout listener later passes to setItems.
		tab1Fragment.items.clear();
		// Names run from name0 to name44, and i is also passed as the last constructor argument.
		for (int i = 0; i < 45; i++) {
			SelectItemInfo item = new SelectItemInfo("name" + i,
					"http://img.example/card/sample_400.jpg",
					0, i);
			tab1Fragment.items.add(item);
		}
		// Removing the old picker first leaves exactly one picker view in the container.
		tab1Fragment.pickerContainer.removeAllViews();
		tab1Fragment.pickerView = new SelectItemView(tab1Fragment.getActivity());
		tab1Fragment.pickerContainer.addView(tab1Fragment.pickerView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		tab1Fragment.pickerView.getViewTreeObserver().addOnGlobalLayoutListener(new PickerLayoutListener(this));

	}
}
