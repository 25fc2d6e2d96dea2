/*
 * Carries one position/duration snapshot to the UI thread and passes it to updateProgress.
 */
package com.privetix.android.activity;

class PlayProgressUpdateRunnable implements Runnable {

	final PlayProgressTimerTask task;
	final int total;
	final int position;

	PlayProgressUpdateRunnable(PlayProgressTimerTask playprogresstimertask,
			int i, int j) {
		task = playprogresstimertask;
		// Argument order is position then total, matching the call in PlayProgressTimerTask.
		position = i;
		total = j;
	}

	@Override
	public void run() {
		task.activity.updateProgress(position, total);
	}
}
