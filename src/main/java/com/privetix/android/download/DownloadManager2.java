/*
 * Keeps the offline download tasks in memory and in VideoDbHelper's table, and runs each started
 * task on its own Worker thread. A task moves from pending to started to downloading, then to
 * finished or failed; pause and delete stop its worker. The workers map, locked on itself, records
 * which tasks are running and keeps a task from being started twice. Workers send their listener
 * calls through post(), which drops them once the worker is stopped, so a paused or deleted task
 * hears no late progress. init() fills the list; isLoaded and setOnLoadedListener tell callers
 * when that is done.
 */
package com.privetix.android.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.callback.RefreshCallback;
import com.privetix.android.database.VideoDbHelper;
import com.privetix.android.db.DatabaseHelper;
import com.privetix.android.tools.Logger2;
import com.privetix.android.tools.OfflineStoragePaths;
import com.download.core.DownloadListener;
import com.download.core.DownloadTask;
import com.download.core.DownloadTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The offline video downloads: the task list (kept in the video database), one download thread
 * per running task writing into the offline storage path, and the listeners that follow them on
 * the main thread. init() loads the stored tasks; tasks that were running when the app stopped
 * come back paused.
 */
public class DownloadManager2 {

	private static final String TAG = "DownloadManager2";
	private static DownloadManager2 instance;

	private final Handler main = new Handler(Looper.getMainLooper());
	/**
	 * Copy-on-write, so worker threads and the main thread can iterate while tasks are added or
	 * removed. getTasks hands out this live list itself.
	 */
	private final List<DownloadTask> tasks = new CopyOnWriteArrayList<DownloadTask>();
	/**
	 * Maps a task id to its running worker, and every access locks the map. An entry means the
	 * task is running, so start skips an id already present.
	 */
	private final Map<String, Worker> workers = new HashMap<String, Worker>();
	private final List<DownloadListener> listeners = new CopyOnWriteArrayList<DownloadListener>();
	private final List<DownloadTaskListener> taskListeners = new CopyOnWriteArrayList<DownloadTaskListener>();
	/**
	 * Together with the stopped check inside the same lock, this ensures a stopped worker writes
	 * nothing more once a new worker has read the file length to resume from.
	 */
	private final Object fileLock = new Object();
	/**
	 * Volatile because it is set on the main thread and read from any thread.
	 */
	private volatile boolean loaded;
	/**
	 * Set by readTasks when the table cannot be read; canAdd then refuses new tasks.
	 */
	private boolean databaseUnavailable;
	/**
	 * Called after a load completes, then cleared. A listener set after the load is not called by
	 * that load, so callers check isLoaded first.
	 */
	private RefreshCallback onLoadedListener;

	public static synchronized DownloadManager2 getInstance() {
		if (instance == null) {
			instance = new DownloadManager2();
		}
		return instance;
	}

	private Context context() {
		// All database and file work uses the application's context.
		return PrivetixApplication.appContext;
	}

	/** Loads the stored tasks in the background; the loaded listener hears when they are in. */
	public void init() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The database is read off the main thread. Only the list swap is posted to the
				// main thread, so readers there never see a half-filled list.
				final List<DownloadTask> stored = readTasks();
				main.post(new Runnable() {
					@Override
					public void run() {
						tasks.clear();
						tasks.addAll(stored);
						loaded = true;
						if (onLoadedListener != null) {
							onLoadedListener.onRefresh();
							onLoadedListener = null;
						}
					}
				});
			}
		}, "DownloadManager2-load").start();
	}

	private List<DownloadTask> readTasks() {
		List<DownloadTask> stored = new ArrayList<DownloadTask>();
		try {
			List<DownloadTask> rows = VideoDbHelper.getTasks(context());
			synchronized (workers) {
				for (DownloadTask task : rows) {
					// A stored task that is neither finished nor failed and has no worker was cut
					// off, so it is listed as paused in memory. resume restarts it from the bytes
					// in its file.
					if (task.getState() != DownloadTask.STATE_FINISHED && task.getState() != DownloadTask.STATE_FAILED
							&& !workers.containsKey(task.getId())) {
						task.setState(DownloadTask.STATE_PAUSED);
					}
					stored.add(task);
				}
			}
			// A later successful read clears the flag, so after reloadTasks succeeds adding works
			// again.
			databaseUnavailable = false;
		} catch (RuntimeException e) {
			Logger2.log(TAG, "cannot read the download database: " + e);
			databaseUnavailable = true;
		}
		return stored;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setOnLoadedListener(RefreshCallback listener) {
		onLoadedListener = listener;
	}

	public boolean isDatabaseUnavailable() {
		return databaseUnavailable;
	}

	public void addListener(DownloadListener listener) {
		// A listener registered twice is kept once, so it hears each event once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeListener(DownloadListener listener) {
		listeners.remove(listener);
	}

	public void addListener(DownloadTaskListener listener) {
		if (!taskListeners.contains(listener)) {
			taskListeners.add(listener);
		}
	}

	public void removeListener(DownloadTaskListener listener) {
		taskListeners.remove(listener);
	}

	/** The tasks in the order they were added. */
	public List<DownloadTask> getTasks() {
		return tasks;
	}

	public DownloadTask getTask(String id) {
		for (DownloadTask task : tasks) {
			if (task.getId().equals(id)) {
				return task;
			}
		}
		return null;
	}

	/** A task can be added once per video and needs an address. */
	public boolean canAdd(DownloadTask task) {
		// Refuses a null task, a missing id or address, an id already listed, and any task while
		// the database is unreadable.
		return task != null && !TextUtils.isEmpty(task.getId()) && !TextUtils.isEmpty(task.getUrl())
				&& getTask(task.getId()) == null && !databaseUnavailable;
	}

	/** Stores the task and starts its download. */
	public void addTask(DownloadTask task) {
		// The file is named after the task id, e.g. id abc gives abc.mp4 in the download folder.
		// If a file of that name is still there, the worker resumes from its length.
		task.setPath(new File(downloadDir(), task.getId() + ".mp4").getPath());
		task.setState(DownloadTask.STATE_PENDING);
		tasks.add(task);
		// The row is written with state pending before the download starts.
		VideoDbHelper.saveTask(context(), task);
		for (DownloadListener l : listeners) {
			l.onDownloadAdded(task);
		}
		for (DownloadTaskListener l : taskListeners) {
			l.onDownloadPending(task);
		}
		// start does nothing if a worker already runs for this id.
		start(task);
	}

	public void pause(DownloadTask task) {
		// The worker is removed first, so its posted progress is dropped and a later resume can
		// start a fresh worker.
		stopWorker(task);
		setState(task, DownloadTask.STATE_PAUSED);
		VideoDbHelper.saveTask(context(), task);
		for (DownloadListener l : listeners) {
			l.onDownloadPaused(task);
		}
		for (DownloadTaskListener l : taskListeners) {
			l.onDownloadPaused(task);
		}
	}

	/** Continues a paused task, or retries a failed one, from the bytes already written. */
	public void resume(DownloadTask task) {
		// Listeners hear "resumed" before start. If the task already has a worker, start returns
		// and the task keeps running.
		for (DownloadListener l : listeners) {
			l.onDownloadResumed(task);
		}
		for (DownloadTaskListener l : taskListeners) {
			l.onDownloadResumed(task);
		}
		start(task);
	}

	/** Stops the task and deletes its file; the task stays listed until removeTask or reloadTasks. */
	public void deleteTask(final DownloadTask task) {
		stopWorker(task);
		// Only the file is deleted; the task's database row stays.
		if (task.getPath() != null) {
			new File(task.getPath()).delete();
		}
		// Cancel events are posted to the main thread, whereas pause calls its listeners on the
		// caller's thread.
		main.post(new Runnable() {
			@Override
			public void run() {
				for (DownloadListener l : listeners) {
					l.onDownloadCancelled(task);
				}
				for (DownloadTaskListener l : taskListeners) {
					l.onDownloadCanceled(task);
				}
			}
		});
	}

	/** Takes the task off the list. */
	public void removeTask(DownloadTask task) {
		// Only a task that was in the list is reported, and only to the DownloadListeners.
		if (tasks.remove(task)) {
			for (DownloadListener l : listeners) {
				l.onDownloadRemoved(task);
			}
		}
	}

	/** Reads the task list again from the database, keeping the objects of running tasks. */
	public void reloadTasks() {
		List<DownloadTask> stored = readTasks();
		List<DownloadTask> merged = new ArrayList<DownloadTask>(stored.size());
		for (DownloadTask task : stored) {
			// A task already in memory keeps its object, so a running worker and listeners holding
			// it stay attached. The database copy is used only for ids not yet listed.
			DownloadTask current = getTask(task.getId());
			merged.add(current != null ? current : task);
		}
		List<DownloadTask> gone = new ArrayList<DownloadTask>(tasks);
		// Whatever in-memory task was not carried into merged, because its id is no longer stored,
		// is reported removed.
		gone.removeAll(merged);
		tasks.clear();
		tasks.addAll(merged);
		for (DownloadTask task : gone) {
			for (DownloadListener l : listeners) {
				l.onDownloadRemoved(task);
			}
		}
	}

	/** Deletes the files in the download folder that belong to no task. */
	public void clearCache() {
		File[] files = downloadDir().listFiles();
		if (files == null) {
			return;
		}
		for (File f : files) {
			boolean used = false;
			for (DownloadTask task : tasks) {
				// A file is kept when any task's path matches it exactly; a download in progress
				// counts, since addTask sets its path.
				used |= f.getPath().equals(task.getPath());
			}
			if (!used) {
				f.delete();
			}
		}
	}

	private File downloadDir() {
		String dir = OfflineStoragePaths.getDownloadVideoDir(context());
		// Without an offline path the folder is files/video in the app's own storage. mkdirs
		// creates it if needed.
		File file = TextUtils.isEmpty(dir) ? new File(context().getFilesDir(), "video") : new File(dir);
		file.mkdirs();
		return file;
	}

	private void start(DownloadTask task) {
		// Built before the lock is taken; if the id already has a worker, this one is discarded
		// without running.
		Worker worker = new Worker(task);
		synchronized (workers) {
			if (workers.containsKey(task.getId())) {
				return;
			}
			workers.put(task.getId(), worker);
		}
		// Only the caller that put its worker into the map gets past here.
		setState(task, DownloadTask.STATE_STARTED);
		for (DownloadTaskListener l : taskListeners) {
			l.onDownloadStart(task);
		}
		new Thread(worker, "download-" + task.getId()).start();
	}

	/** Takes the task's download thread off the list and tells it to stop. */
	private void stopWorker(DownloadTask task) {
		Worker worker;
		synchronized (workers) {
			worker = workers.remove(task.getId());
		}
		if (worker != null) {
			// Only a flag: the thread sees it at its next read or write, and post() drops its
			// queued steps.
			worker.stopped = true;
		}
	}

	private void setState(DownloadTask task, int state) {
		task.setState(state);
		for (DownloadTaskListener l : taskListeners) {
			l.onDownloadTaskStatusChanged(task);
		}
	}

	/** Posts a step of the download to the listeners unless the task was stopped meanwhile. */
	private void post(final Worker worker, final Runnable step) {
		main.post(new Runnable() {
			@Override
			public void run() {
				// Checked when the step runs on the main thread, not when it was posted, so steps
				// queued before a pause are dropped too.
				if (!worker.stopped) {
					step.run();
				}
			}
		});
	}

	private void finish(Worker worker) {
		synchronized (workers) {
			// Removes only its own entry, because after a pause and resume the id maps to a newer
			// worker that must stay.
			if (workers.get(worker.task.getId()) == worker) {
				workers.remove(worker.task.getId());
			}
		}
	}

	/** Fetches the task's address into its file, going on from the bytes already there. */
	private final class Worker implements Runnable {
		final DownloadTask task;
		volatile boolean stopped;

		Worker(DownloadTask task) {
			this.task = task;
		}

		@Override
		public void run() {
			File file = new File(task.getPath());
			long done;
			synchronized (fileLock) {
				// The resume point is the bytes already in the file; e.g. 3 MB written asks the
				// server for "bytes=3145728-".
				done = file.exists() ? file.length() : 0;
			}
			HttpURLConnection connection = null;
			try {
				connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
				connection.setConnectTimeout(15000);
				connection.setReadTimeout(30000);
				if (done > 0) {
					connection.setRequestProperty("Range", "bytes=" + done + "-");
				}
				int code = connection.getResponseCode();
				// Any status other than 200 or 206 fails the task with error false, which sends
				// onDownloadFailed rather than onDownloadError.
				if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
					fail(false);
					return;
				}
				if (code == HttpURLConnection.HTTP_OK) {
					// A 200 means the server sent the whole file despite the range, so counting
					// restarts and the file is overwritten below.
					done = 0;
				}
				long length = connection.getContentLength();
				// The total is the resume offset plus the body length, e.g. 3,000,000 written plus
				// a 7,000,000-byte 206 body gives 10,000,000. An unknown length stays -1 until the
				// end.
				task.setTotalSize(length < 0 ? -1 : done + length);
				task.setDownloadedSize(done);
				post(this, new Runnable() {
					@Override
					public void run() {
						setState(task, DownloadTask.STATE_DOWNLOADING);
					}
				});
				InputStream in = connection.getInputStream();
				// The stream appends only when resuming. After a 200, done is 0, so the file
				// starts over.
				FileOutputStream out = new FileOutputStream(file, done > 0);
				try {
					byte[] buf = new byte[16384];
					int n;
					long lastReport = 0;
					// Stop is checked again under the file lock, so once it is set no further
					// chunk is written.
					while (!stopped && (n = in.read(buf)) > 0) {
						synchronized (fileLock) {
							if (stopped) {
								break;
							}
							out.write(buf, 0, n);
						}
						done += n;
						task.setDownloadedSize(done);
						long now = System.currentTimeMillis();
						// Progress is reported at most about five times a second, while the task's
						// downloaded size is updated on every chunk.
						if (now - lastReport > 200) {
							lastReport = now;
							final long soFar = done;
							post(this, new Runnable() {
								@Override
								public void run() {
									for (DownloadListener l : listeners) {
										l.onDownloadProgress(task, soFar, task.getTotalSize());
									}
									for (DownloadTaskListener l : taskListeners) {
										l.onDownloadUpdated(task, soFar, task.getTotalSize());
									}
								}
							});
						}
					}
				} finally {
					out.close();
					in.close();
				}
				// A stopped worker ends quietly, because the pause or delete that stopped it
				// already handled state and listeners.
				if (stopped) {
					return;
				}
				// Without a length from the server, the total becomes the bytes written.
				if (task.getTotalSize() < 0) {
					task.setTotalSize(done);
				}
				// The worker leaves the map before the finished state is saved, so the task no
				// longer counts as running.
				finish(this);
				task.setState(DownloadTask.STATE_FINISHED);
				VideoDbHelper.saveTask(context(), task);
				// If the task is stopped between the save and this step, listeners are not told,
				// though the database already says finished.
				post(this, new Runnable() {
					@Override
					public void run() {
						setState(task, DownloadTask.STATE_FINISHED);
						for (DownloadListener l : listeners) {
							l.onDownloadFinished(task);
						}
						for (DownloadTaskListener l : taskListeners) {
							l.onDownloadSuccess(task);
						}
					}
				});
			} catch (IOException e) {
				Logger2.log(TAG, "download " + task.getId() + " broke off: " + e);
				// An IOException raised after a stop is not reported as a failure.
				if (!stopped) {
					fail(true);
				}
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
			}
		}

		/**
		 * error is true for a broken connection or read, and false for a refused status. Both
		 * leave the task failed and saved, so resume retries from the bytes written.
		 */
		private void fail(final boolean error) {
			finish(this);
			task.setState(DownloadTask.STATE_FAILED);
			VideoDbHelper.saveTask(context(), task);
			post(this, new Runnable() {
				@Override
				public void run() {
					setState(task, DownloadTask.STATE_FAILED);
					for (DownloadListener l : listeners) {
						if (error) {
							l.onDownloadError(task);
						} else {
							l.onDownloadFailed(task);
						}
					}
					for (DownloadTaskListener l : taskListeners) {
						l.onDownloadFailed(task);
					}
				}
			});
		}
	}
}
