/*
 * Hides the player bars only if the video is playing at run time. A paused or stopped video keeps
 * its bars visible.
 */
package com.privetix.android.activity;

import com.privetix.android.tools.Logger2;

class PlayHideBarRunnable implements Runnable {

	final PlayDownloadedVideoActivity activity;

	PlayHideBarRunnable(PlayDownloadedVideoActivity playdownloadedvideoactivity) {
		activity = playdownloadedvideoactivity;
	}

	@Override
	public void run() {
		if (activity.videoView.isPlaying()) {
			Logger2.log("PlayDownloadedVideoActivity", "hideBarRunnable run hideBar");
			activity.hideBar();
		}
	}
}
