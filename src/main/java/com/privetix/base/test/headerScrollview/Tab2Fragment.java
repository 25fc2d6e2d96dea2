/*
 * Shows the second tab's page, a ListviewTab2 filled with fixed strings through an ArrayAdapter,
 * and exposes that list so the header scroll view can follow it when this page is selected. As in
 * the first tab, the view is inflated once and reused, and it is removed from its previous parent
 * before being returned.
 */
package com.privetix.base.test.headerScrollview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.privetix.base.R;

import java.util.ArrayList;
import java.util.List;

public class Tab2Fragment extends Fragment{

	private ListviewTab2 listView;
	protected View tabView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (tabView != null){
			if (tabView.getParent() != null) {
				((ViewGroup)tabView.getParent()).removeView(tabView);	
			}
		} else {
			// attachToRoot is false; the fragment framework attaches the returned view.
			tabView = inflater.inflate(R.layout.privetix_base_headertabsview_test_tab2, container, false);
			bindViews();
		}
		return tabView;
	}

	private void bindViews() {
		listView = (ListviewTab2) tabView.findViewById(R.id.listView1);
		// Each string becomes one row in the platform's simple_expandable_list_item_1 layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_expandable_list_item_1, createItems());
		listView.setAdapter(adapter);
	}
	
	/**
	 * Returns 25 entries, many of them identical and two long. Duplicates stay as separate rows,
	 * which gives the list enough height to scroll.
	 */
	private List<String> createItems(){
		List<String> items = new ArrayList<String>();
		items.add("测试数据1");
		items.add("测试数据2");
		items.add("测试数据3");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据222222224");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据4");
		items.add("测试数据55555555554");

		return items;
	}

	/**
	 * Null until bindViews has run on the first onCreateView.
	 */
	public ListviewTab2 getListView() {
		return listView;
	}
}
