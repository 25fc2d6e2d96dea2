/*
 * Shows the first tab's page: a scrolling area with two buttons and a select button that fills a
 * picker container. The view is inflated once and kept in tabView, so bindViews and bindListeners
 * run only on the first onCreateView. Later calls detach the cached view and return it again.
 * Fields are package-private because SelectButtonClickListener and PickerLayoutListener read and
 * replace pickerView, items and pickerContainer.
 */
package com.privetix.base.test.headerScrollview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.privetix.base.R;
import com.privetix.base.component.breedQuantityPicker.SelectItemInfo;
import com.privetix.base.component.common.ItemPicker;
import com.privetix.base.component.common.log.DebugLog;
import com.privetix.base.component.selector.OnItemSelectedListener;
import com.privetix.base.component.selector.SelectItemView;
import com.handmark.pulltorefresh.library.headerScrollView.SubScrollView;

import java.util.ArrayList;
import java.util.List;

public class Tab1Fragment extends Fragment {
	private SubScrollView subScrollView;
	protected View tabView;
	private Button firstButton;
	private Button secondButton;
	private Button selectItemButton;
	FrameLayout pickerContainer;
	ItemPicker picker;
	SelectItemView pickerView;
	int iconResId;
	int flowersResId;
	/**
	 * One list shared across clicks; the select button clears and refills it each time.
	 */
	List<SelectItemInfo> items = new ArrayList<SelectItemInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		iconResId = R.drawable.ic_launcher;
		flowersResId = R.drawable.flowers;
		// Reusing the view keeps the picker and its state across page switches. A view can have
		// only one parent, so it must leave the old one before it is returned.
		if (tabView != null) {
			// 如果tab视图已经创建好，在此tab页切回来是获得视图的父视图，将视图从父视图中移除
			if (tabView.getParent() != null) {
				((ViewGroup) tabView.getParent()).removeView(tabView);
			}
		} else {
			// attachToRoot is false because the returned view is attached by the fragment
			// framework, not here.
			tabView = inflater.inflate(
					R.layout.privetix_base_headertabsview_test_tab1, container, false);
			bindViews();
			bindListeners();
		}
		return tabView;
	}

	private void bindViews() {

		// This SubScrollView is what getScrollView hands to the header scroll view as the
		// scrollable view.
		subScrollView = (SubScrollView) tabView
				.findViewById(R.id.scrollView1);
		firstButton = (Button) tabView.findViewById(R.id.button1);
		secondButton = (Button) tabView.findViewById(R.id.button2);
		selectItemButton = (Button) tabView.findViewById(R.id.btn_select_item);
		pickerContainer = (FrameLayout) tabView.findViewById(R.id.layout);
	}

	private void bindListeners() {
		firstButton.setOnClickListener(new FirstButtonClickListener(this));
		secondButton.setOnClickListener(new SecondButtonClickListener(this));
		selectItemButton.setOnClickListener(new SelectButtonClickListener(this));
	}

	/**
	 * Returns null until onCreateView has run once.
	 */
	public SubScrollView getScrollView() {
		return subScrollView;
	}



	class ItemSelectedListener implements OnItemSelectedListener {

		@Override
		public void onItemSelected(SelectItemInfo item, int itemOriginalIndex) {
				// A null selection is ignored, and the index is not used.
				if (item != null) {
					DebugLog.log(item.toString());
				}
		}

	}
}
