/*
 * Handles the two buttons of the dialog that clears play history. Confirm asks DatabaseHelper to
 * wipe the history. Only when that reports success does it empty the activity's list, redraw the
 * adapter and swap the grid for the empty view. A toast reports either outcome, and both buttons
 * close the dialog.
 */
package com.privetix.android.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.privetix.android.R;
import com.privetix.android.db.DatabaseHelper;
import com.privetix.android.listener.DialogActionListener;
import com.privetix.android.widget.ActionDialog;

/**
 * 删除播放历史 回调
 * 
 * 
 */
class HistoryDeleteCallback implements DialogActionListener {

	final PlayHistoryActivity activity;
	final Context context;
	final com.privetix.android.widget.ActionDialog dialog;

	HistoryDeleteCallback(PlayHistoryActivity playhistoryactivity,
			Context context1, ActionDialog actiondialog) {
		activity = playhistoryactivity;
		context = context1;
		dialog = actiondialog;
	}

	@Override
    public void onConfirm(String s) {
        boolean flag = DatabaseHelper.clearPlayHistory(context);
        if (flag) {
            // The list is emptied before notifyDataSetChanged so that the adapter redraws with
            // zero items.
            activity.historyList.clear();
            activity.adapter.notifyDataSetChanged();
            activity.emptyView.setVisibility(View.VISIBLE);
            activity.historyGridView.setVisibility(View.GONE);
            Toast.makeText(context, activity.getString(R.string.history_activity_delete_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, activity.getString(R.string.history_activity_delete_fail), Toast.LENGTH_SHORT).show();
        }
        // Cancelled on success and on failure alike, so the dialog never stays open after confirm.
        dialog.cancel();
    }

    @Override
    public void onCancel(String s) {
        dialog.cancel();
    }
}
