package com.privetix.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's video database: the offline downloads (table download_video) and the play history
 * (table play_history), each row keyed by the video id and holding the video as JSON.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

	public static final String TABLE_DOWNLOAD = "download_video";
	public static final String TABLE_HISTORY = "play_history";
	private static DatabaseHelper instance;
	private final Context appContext;

	private DatabaseHelper(Context context) {
		super(context, "privetix_video.db", null, 1);
		appContext = context;
	}

	/** The helper of the application's database (a new application gets its own). */
	public static synchronized DatabaseHelper getInstance(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.appContext != app) {
			if (instance != null) {
				instance.close();
			}
			instance = new DatabaseHelper(app);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + " (id TEXT PRIMARY KEY, video TEXT, title TEXT, url TEXT,"
				+ " path TEXT, state INTEGER, downloaded INTEGER, total INTEGER, created INTEGER)");
		db.execSQL("CREATE TABLE " + TABLE_HISTORY + " (id TEXT PRIMARY KEY, video TEXT, played INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Removes the video's offline record. */
	public static void deleteDownload(Context context, String id) {
		getInstance(context).getWritableDatabase().delete(TABLE_DOWNLOAD, "id = ?", new String[] { id });
	}

	/** Empties the play history; false when the database could not be written. */
	public static boolean clearPlayHistory(Context context) {
		try {
			getInstance(context).getWritableDatabase().delete(TABLE_HISTORY, null, null);
			return true;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		}
	}
}
