/*
 * Reads and writes DatabaseHelper's play history and download tables through static helpers, each
 * of which fetches the shared writable database. A video is stored as the JSON from
 * VideoInfo.toJson and rebuilt through VideoInfo's JSON constructor. A download row holds both a
 * video and the task's columns, so addDownload and saveTask fill the same row from two sides, and
 * whichever runs first inserts it. Every query closes its cursor before returning.
 */
package com.privetix.android.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.privetix.android.db.DatabaseHelper;
import com.privetix.android.entity.VideoInfo;
import com.download.core.DownloadTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos stored on the device: the recently played ones (play history) and the offline
 * downloads with their tasks.
 */
public class VideoDbHelper {

	/**
	 * Every method gets the database here; the helper's single instance returns the same open
	 * database each time.
	 */
	private static SQLiteDatabase db(Context context) {
		return DatabaseHelper.getInstance(context).getWritableDatabase();
	}

	public static int getRecentCount(Context context) {
		Cursor c = db(context).rawQuery("SELECT COUNT(*) FROM " + DatabaseHelper.TABLE_HISTORY, null);
		try {
			// COUNT(*) always yields one row, so the 0 only covers a cursor that cannot move.
			return c.moveToFirst() ? c.getInt(0) : 0;
		} finally {
			c.close();
		}
	}

	/** Stores the video as played now; a video played before moves to the top. */
	public static void addRecent(Context context, VideoInfo info) {
		ContentValues values = new ContentValues();
		values.put("id", info.id);
		values.put("video", info.toJson().toString());
		values.put("played", System.currentTimeMillis());
		// CONFLICT_REPLACE on the id primary key swaps the old row for this one, so replaying a
		// video updates its played time instead of adding a second row.
		db(context).insertWithOnConflict(DatabaseHelper.TABLE_HISTORY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** The played videos, the last played first. */
	public static List<VideoInfo> getRecentVideos(Context context) {
		return readVideos(db(context).query(DatabaseHelper.TABLE_HISTORY, new String[] { "video" }, null, null, null, null,
				"played DESC"));
	}

	/** Keeps the video of an offline download beside its task. */
	public static void addDownload(Context context, VideoInfo info) {
		ContentValues values = new ContentValues();
		values.put("video", info.toJson().toString());
		// The update runs first. If the row already exists, for example because saveTask wrote it,
		// only the video JSON changes. If update matches 0 rows, the task columns are filled in
		// and the row is inserted.
		if (db(context).update(DatabaseHelper.TABLE_DOWNLOAD, values, "id = ?", new String[] { info.id }) == 0) {
			values.put("id", info.id);
			values.put("title", info.title);
			values.put("url", info.flv);
			// A new row starts as pending; saveTask overwrites the state once the task runs.
			values.put("state", DownloadTask.STATE_PENDING);
			values.put("created", System.currentTimeMillis());
			db(context).insert(DatabaseHelper.TABLE_DOWNLOAD, null, values);
		}
	}

	/** The video of an offline download, or null. */
	public static VideoInfo getDownloadVideo(Context context, String id) {
		List<VideoInfo> list = readVideos(db(context).query(DatabaseHelper.TABLE_DOWNLOAD, new String[] { "video" }, "id = ?",
				new String[] { id }, null, null, null));
		return list.isEmpty() ? null : list.get(0);
	}

	/** Writes the task's columns, adding its row if it has none. */
	public static void saveTask(Context context, DownloadTask task) {
		ContentValues values = new ContentValues();
		values.put("title", task.getTitle());
		values.put("url", task.getUrl());
		values.put("path", task.getPath());
		values.put("state", task.getState());
		values.put("downloaded", task.getDownloadedSize());
		values.put("total", task.getTotalSize());
		// Same update-then-insert as addDownload, so a video written there survives. An existing
		// row keeps its created time, which fixes the task's place in getTasks' order.
		if (db(context).update(DatabaseHelper.TABLE_DOWNLOAD, values, "id = ?", new String[] { task.getId() }) == 0) {
			values.put("id", task.getId());
			values.put("created", System.currentTimeMillis());
			db(context).insert(DatabaseHelper.TABLE_DOWNLOAD, null, values);
		}
	}

	/** The stored tasks in the order they were added. */
	public static List<DownloadTask> getTasks(Context context) {
		List<DownloadTask> tasks = new ArrayList<DownloadTask>();
		Cursor c = db(context).query(DatabaseHelper.TABLE_DOWNLOAD,
				new String[] { "id", "title", "url", "path", "state", "downloaded", "total" }, null, null, null, null, "created ASC");
		try {
			while (c.moveToNext()) {
				DownloadTask task = new DownloadTask();
				task.setId(c.getString(0));
				task.setTitle(c.getString(1));
				task.setUrl(c.getString(2));
				task.setPath(c.getString(3));
				// Columns are read by their index in the projection above, so any change to that
				// order must be made here too.
				task.setState(c.getInt(4));
				task.setDownloadedSize(c.getLong(5));
				task.setTotalSize(c.getLong(6));
				tasks.add(task);
			}
		} finally {
			c.close();
		}
		return tasks;
	}

	private static List<VideoInfo> readVideos(Cursor c) {
		List<VideoInfo> list = new ArrayList<VideoInfo>();
		try {
			while (c.moveToNext()) {
				String json = c.getString(0);
				// A row with no video column, such as a task saved through saveTask alone, is
				// skipped.
				if (json != null) {
					// An unparsable JSON ends the loop: the videos read before it are returned and
					// the remaining rows are not read.
					list.add(new VideoInfo(new JSONObject(json)));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			c.close();
		}
		return list;
	}
}
