/*
 * Backs the offline download list with the DownloadTask list handed in by OffLineDataActivity, and
 * refresh, removeTask and release change that same list. Each getView binds a task's title, sizes,
 * progress and state icon, and tags the row's views by task id so code holding only an id can find
 * them. Taps go through the row listener and onButton. In edit mode both ask
 * activity.requestDelete; otherwise they play a finished task or pause and resume through
 * DownloadManager2.
 */
package com.privetix.android.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.OffLineDataActivity;
import com.privetix.android.activity.PlayDownloadedVideoActivity;
import com.privetix.android.database.VideoDbHelper;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.NumberFormatUtil;
import com.download.core.DownloadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The offline videos: picture, title, size and progress. Each row's views are tagged with the
 * task id plus "tvName", "tvSize", "tvDownloadProgress", "progress" and "imagebutton", which the
 * screen's download callbacks look up. The row button pauses, continues or retries the download,
 * or in edit mode asks to delete; a finished row plays the file.
 */
public class DownloadAdapter extends BaseAdapter {

	private final OffLineDataActivity activity;
	private final List<DownloadTask> tasks;
	private final ImageOptions imageOptions = new ImageOptions();
	/**
	 * When set, the row button shows the delete icon and both button and row taps ask the activity
	 * to delete. It applies from the next time rows are bound.
	 */
	private boolean editMode;

	public DownloadAdapter(OffLineDataActivity activity, List<DownloadTask> tasks) {
		this.activity = activity;
		this.tasks = tasks;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void removeTask(DownloadTask task) {
		tasks.remove(task);
		notifyDataSetChanged();
	}

	/** Takes the manager's tasks again, newest first. */
	public void refresh() {
		tasks.clear();
		tasks.addAll(DownloadManager2.getInstance().getTasks());
		Collections.reverse(tasks);
		notifyDataSetChanged();
	}

	public void release() {
		// Clears the shared list; no redraw is requested here.
		tasks.clear();
	}

	@Override
	public int getCount() {
		return tasks.size();
	}

	@Override
	public DownloadTask getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift whenever tasks are removed or the list is refreshed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so every view below is re-bound and re-tagged on each call.
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_offline_video, parent, false);
		}
		final DownloadTask task = tasks.get(position);
		String id = task.getId();
		ImageView pic = (ImageView) convertView.findViewById(R.id.iv_offline_pic);
		TextView name = (TextView) convertView.findViewById(R.id.tv_offline_name);
		TextView size = (TextView) convertView.findViewById(R.id.tv_offline_size);
		TextView percent = (TextView) convertView.findViewById(R.id.tv_offline_progress);
		ProgressBar progress = (ProgressBar) convertView.findViewById(R.id.pb_offline_progress);
		ImageView button = (ImageView) convertView.findViewById(R.id.iv_offline_button);
		// Each tag is the task id plus a fixed suffix. A recycled row takes the new task's tags,
		// so a lookup by the old id no longer finds it.
		name.setTag(id + "tvName");
		size.setTag(id + "tvSize");
		percent.setTag(id + "tvDownloadProgress");
		progress.setTag(id + "progress");
		button.setTag(id + "imagebutton");

		// The picture comes from the stored video record for this task id; with no record, no
		// image is loaded.
		VideoInfo video = VideoDbHelper.getDownloadVideo(activity, id);
		if (video != null) {
			ImageLoaderTools.displayUrl(video.big, pic, imageOptions);
		}
		name.setText(task.getTitle());
		// Bytes to megabytes: 52428800 downloaded of 104857600 gives done 50.0 and total 100.0.
		double done = task.getDownloadedSize() / (1024.0 * 1024.0);
		double total = task.getTotalSize() / (1024.0 * 1024.0);
		// Whole percent, truncated by the int cast: 52428800 * 100 / 104857600 = 50. A total of 0
		// or less yields 0 instead of dividing.
		int p = task.getTotalSize() > 0 ? (int) (task.getDownloadedSize() * 100 / task.getTotalSize()) : 0;
		progress.setMax(100);
		progress.setProgress(p);
		percent.setText(p + "%");
		// The percent text is filled but kept hidden; only the bar shows progress.
		percent.setVisibility(View.GONE);
		String sizes = NumberFormatUtil.format(String.valueOf(done)) + "M/" + NumberFormatUtil.format(String.valueOf(total)) + "M ";
		int icon;
		// Finished rows show only the total and hide the bar. Failed (下载出错, download error),
		// paused (暂停) and any other state (下载中, downloading) show done/total plus that label. The
		// icon is start for finished and paused, retry for failed, and pause otherwise.
		switch (task.getState()) {
		case DownloadTask.STATE_FINISHED:
			size.setText(NumberFormatUtil.format(String.valueOf(total)) + "M");
			progress.setVisibility(View.GONE);
			icon = R.drawable.download_start;
			break;
		case DownloadTask.STATE_FAILED:
			size.setText(sizes + "下载出错");
			progress.setVisibility(View.VISIBLE);
			icon = R.drawable.download_retry;
			break;
		case DownloadTask.STATE_PAUSED:
			size.setText(sizes + "暂停");
			progress.setVisibility(View.VISIBLE);
			icon = R.drawable.download_start;
			break;
		default:
			size.setText(sizes + "下载中");
			progress.setVisibility(View.VISIBLE);
			icon = R.drawable.download_pause;
			break;
		}
		// Edit mode replaces the state icon with the delete icon.
		button.setImageResource(editMode ? R.drawable.download_delete : icon);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onButton(task);
			}
		});
		// Outside edit mode, a row tap acts only on finished tasks; other states are driven by the
		// button.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editMode) {
					activity.requestDelete(task);
				} else if (task.getState() == DownloadTask.STATE_FINISHED) {
					play(task);
				}
			}
		});
		return convertView;
	}

	private void onButton(DownloadTask task) {
		if (editMode) {
			activity.requestDelete(task);
			return;
		}
		// Finished plays; paused or failed resume; any other state pauses.
		switch (task.getState()) {
		case DownloadTask.STATE_FINISHED:
			play(task);
			break;
		case DownloadTask.STATE_PAUSED:
		case DownloadTask.STATE_FAILED:
			DownloadManager2.getInstance().resume(task);
			break;
		default:
			DownloadManager2.getInstance().pause(task);
			break;
		}
		// Redraws so the row reflects the task's current state and icon.
		notifyDataSetChanged();
	}

	private void play(DownloadTask task) {
		Intent intent = new Intent(activity, PlayDownloadedVideoActivity.class);
		// PlayDownloadedVideoActivity receives the file path and title as the "path" and "title"
		// extras.
		intent.putExtra("path", task.getPath());
		intent.putExtra("title", task.getTitle());
		activity.startActivity(intent);
	}
}
