/*
 * While a video view exists and is playing, reads position and duration on the timer thread. It
 * hands them to the UI thread in a PlayProgressUpdateRunnable.
 */
package com.privetix.android.activity;

import java.util.TimerTask;

class PlayProgressTimerTask extends TimerTask {

	final PlayDownloadedVideoActivity activity;

	PlayProgressTimerTask(PlayDownloadedVideoActivity playdownloadedvideoactivity) {
		super();
		activity = playdownloadedvideoactivity;
	}

	@Override
	public void run() {
		if (activity.videoView != null && activity.videoView.isPlaying()) {

			int position = activity.videoView
					.getCurrentPosition();
			/** 视频全部时间 **/
			int total = activity.videoView.getDuration();
			// Both values are captured now, so the UI update uses this one snapshot.
			activity.runOnUiThread(new PlayProgressUpdateRunnable(this, position, total));
		}
	}
}
