package com.privetix.android.callback;

import com.privetix.android.entity.VideoInfo;
import com.privetix.android.player.BaseMediaPlayer;

/** The video screen's player as the player data manager drives it. */
public interface VideoPlayerCallback {
	void play();

	void pause();

	BaseMediaPlayer.State getPlayerState();

	void setVideoInfo(VideoInfo info);
}
