/*
 * Shows the videos played on this device in a two-column staggered grid. loadHistory refills
 * historyList from VideoDbHelper.getRecentVideos on every onResume, so the screen reflects changes
 * made elsewhere, and it switches between the grid and an empty view. The adapter and the clear
 * dialog's HistoryDeleteCallback are both given this activity; the adapter also gets the same
 * list.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.database.VideoDbHelper;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.widget.ActionDialog;
import com.privetix.android.widget.PullToRefreshStaggeredGridView;
import com.origamilabs.library.views.StaggeredGridView;

import java.util.ArrayList;
import java.util.List;

/** The videos played on this device, the last played first; "clear" empties the history. */
public class PlayHistoryActivity extends BaseActivity2 implements View.OnClickListener {

	/**
	 * Indexed by user type, 0 to 3.
	 */
	private static final int[] USER_TYPE_ICONS = { R.drawable.ic_user_type_0, R.drawable.ic_user_type_1,
			R.drawable.ic_user_type_2, R.drawable.ic_user_type_3 };

	/**
	 * The adapter holds this same list instance, so it is cleared and refilled in place rather
	 * than replaced.
	 */
	final List<VideoInfo> historyList = new ArrayList<VideoInfo>();
	PlayHistoryAdapter adapter;
	View emptyView;
	StaggeredGridView historyGridView;
	ImageOptions imageOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play_history);
		initActionBar();
		imageOptions = new ImageOptions();
		emptyView = findViewById(R.id.ll_history_empty);
		PullToRefreshStaggeredGridView pullView = (PullToRefreshStaggeredGridView) findViewById(R.id.ptr_history);
		pullView.setOnRefreshListener(new PlayHistoryRefreshListener(this));
		historyGridView = pullView.getRefreshableView();
		historyGridView.setColumnCount(2);
		adapter = new PlayHistoryAdapter(this, this, historyList, R.layout.item_play_history);
		historyGridView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading here picks up plays recorded while the screen was in the background.
		loadHistory();
	}

	private void initActionBar() {
		setActionBarCustomViewSkinned(ZoneScreens.actionBar(this, this, getString(R.string.history_activity_title),
				getString(R.string.history_activity_clear)));
	}

	final void loadHistory() {
		historyList.clear();
		historyList.addAll(VideoDbHelper.getRecentVideos(this));
		adapter.notifyDataSetChanged();
		// Exactly one of the empty view and the grid is visible.
		emptyView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);
		historyGridView.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
	}

	/** The icon of the user type 0 to 3; other types get type 0's. */
	final void setUserTypeIcon(int type, ImageView view, Context context) {
		// Type 2 shows ic_user_type_2; type 7 or -1 falls outside the range and shows
		// ic_user_type_0.
		view.setImageResource(USER_TYPE_ICONS[type >= 0 && type < USER_TYPE_ICONS.length ? type : 0]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rel_back:
			finish();
			break;
		case R.id.tv_bar_right:
			// The confirm dialog opens only when there is something to clear; with an empty
			// history the tap does nothing.
			if (!historyList.isEmpty()) {
				ActionDialog dialog = new ActionDialog(this);
				dialog.setContent(null, getString(R.string.history_activity_clear_confirm), getString(R.string.text_confirm),
						getString(R.string.text_cancel), 0, 60, 40, 40, 40);
				dialog.setActionListener(new HistoryDeleteCallback(this, this, dialog));
				dialog.show();
			}
			break;
		default:
			break;
		}
	}
}
