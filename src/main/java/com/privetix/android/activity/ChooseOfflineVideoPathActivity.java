/*
 * Lists each storage path from SdCardPaths with a label and its free space, and checks the row
 * that was chosen before. A tapped row's position is saved under offline_data_path_index and the
 * screen closes. The saved value is a list position, so it refers to whatever path sits at that
 * place in SdCardPaths.getPaths order.
 */
package com.privetix.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.tools.SdCardPaths;
import com.privetix.android.tools.SpUtils;
import com.privetix.android.tools.StorageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Where offline videos go: the phone's storage or an SD card, each with its free space; the
 * choice is kept as offline_data_path_index and the screen closes.
 */
public class ChooseOfflineVideoPathActivity extends BaseActivity2 implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_offline_path);
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getString(R.string.choose_offline_path_title), null));

		List<String> paths = SdCardPaths.getPaths();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < paths.size(); i++) {
			// Path 0 gets the phone label, and later paths are numbered by their index: the third
			// path (i = 2) is labelled SD card 2.
			String name = i == 0 ? getString(R.string.choose_offline_path_phone) : getString(R.string.choose_offline_path_sd, i);
			// Free bytes come from StorageUtils for that path, are formatted for display, and are
			// joined to the label with two spaces.
			names.add(name + "  " + getString(R.string.choose_offline_path_free,
					StorageUtils.formatSize(StorageUtils.getAvailableBytes(paths.get(i)))));
		}
		ListView listView = (ListView) findViewById(R.id.lv_offline_paths);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, names));
		int current = SpUtils.get(this, "offline_data_path_index", 0);
		// A saved index beyond the current list falls back to row 0: with index 2 saved and only
		// two paths found, the first row is checked.
		listView.setItemChecked(current < names.size() ? current : 0, true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is stored as soon as a row is tapped. There is no separate confirm
				// step.
				SpUtils.put(ChooseOfflineVideoPathActivity.this, "offline_data_path_index", position);
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rel_back) {
			finish();
		}
	}
}
