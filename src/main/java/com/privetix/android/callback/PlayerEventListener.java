package com.privetix.android.callback;

import android.media.MediaPlayer;

/** Everything the player reports about its stream. */
public interface PlayerEventListener extends MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener {
}
