/*
 * Wraps one MediaPlayer and tracks a State through each call and event, so the screen can read
 * size, position and duration without touching the player in states where that would fail. The
 * constructor registers this object for every player event. Each event first updates the state and
 * then goes on to the single PlayerEventListener, if one is set. openUrl resets a used player
 * before setting the new source. A seek remembers the state it started from, so onSeekComplete can
 * return to playing or paused.
 */
package com.privetix.android.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.privetix.android.callback.PlayerEventListener;
import com.privetix.android.tools.Logger2;

import java.io.IOException;

/**
 * android.media.MediaPlayer with the state the video screen asks for and the address it plays.
 * Every player event goes to the listener after the state is updated.
 */
public class BaseMediaPlayer implements PlayerEventListener {

	/**
	 * SEEK_TO lasts from seekTo until onSeekComplete; stop, reset and release all lead to IDLE.
	 */
	public enum State {
		IDLE, PREPAREING, PREPAREED, PLAYING, PAUSE, SEEK_TO, COMPLETE, ERROR
	}

	/**
	 * Created once with the object; after release this MediaPlayer cannot play again.
	 */
	private MediaPlayer player = new MediaPlayer();
	private PlayerEventListener listener;
	private State state = State.IDLE;
	/**
	 * Changed only by setState, so it always holds the state just before the current one.
	 */
	private State lastState = State.IDLE;
	private String url;

	public BaseMediaPlayer() {
		attach();
	}

	private void attach() {
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// Registers this object for each event, so events arrive here first and reach the listener
		// only through the overrides below.
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnInfoListener(this);
		player.setOnSeekCompleteListener(this);
		player.setOnVideoSizeChangedListener(this);
		player.setOnBufferingUpdateListener(this);
	}

	public void setPlayerListener(PlayerEventListener listener) {
		this.listener = listener;
	}

	private void setState(State newState) {
		lastState = state;
		state = newState;
	}

	public State getState() {
		return state;
	}

	/** The state before the last change, e.g. whether a seek started from playing or paused. */
	public State getLastState() {
		return lastState;
	}

	/** Starts preparing the address; the listener hears onPrepared when it can play. */
	public void openUrl(String url) throws IOException {
		Logger2.log("BaseMediaPlayer", "openUrl " + url);
		// A player in any state other than IDLE is reset first, because MediaPlayer accepts a new
		// data source only after a reset.
		if (state != State.IDLE) {
			player.reset();
		}
		this.url = url;
		player.setDataSource(url);
		setState(State.PREPAREING);
		// prepareAsync returns at once, and the state stays PREPAREING until onPrepared.
		player.prepareAsync();
	}

	public String getUrl() {
		return url;
	}

	/** The video screen names the video; playing needs only its address. */
	public void setVideoId(String videoId) {
	}

	public void setDisplay(SurfaceHolder holder) {
		player.setDisplay(holder);
	}

	public void setSurface(Surface surface) {
		player.setSurface(surface);
	}

	public void start() {
		player.start();
		setState(State.PLAYING);
	}

	public void pause() {
		player.pause();
		setState(State.PAUSE);
	}

	public void stop() {
		player.stop();
		setState(State.IDLE);
	}

	public void seekTo(int position) {
		State before = state;
		player.seekTo(position);
		// A second seek before the first completes keeps SEEK_TO without overwriting lastState, so
		// the state to return to stays the one before the first seek: playing, seek, seek again,
		// complete → PLAYING.
		if (before != State.SEEK_TO) {
			setState(State.SEEK_TO);
		}
	}

	public void reset() {
		player.reset();
		// Unlike stop and release, reset also clears url, so getUrl reports that nothing is
		// loaded.
		url = null;
		setState(State.IDLE);
	}

	public void release() {
		player.release();
		setState(State.IDLE);
	}

	public int getVideoWidth() {
		// The size is read only while a source is set and has not failed; IDLE and ERROR give 0.
		return state == State.IDLE || state == State.ERROR ? 0 : player.getVideoWidth();
	}

	public int getVideoHeight() {
		return state == State.IDLE || state == State.ERROR ? 0 : player.getVideoHeight();
	}

	public int getCurrentPosition() {
		// Position and duration are unknown before preparation finishes, so PREPAREING also gives
		// 0 and a progress bar reads 0 of 0.
		return state == State.IDLE || state == State.ERROR || state == State.PREPAREING ? 0 : player.getCurrentPosition();
	}

	public int getDuration() {
		return state == State.IDLE || state == State.ERROR || state == State.PREPAREING ? 0 : player.getDuration();
	}

	public boolean isPlaying() {
		// Only the tracked state counts, so a playing video reports false while SEEK_TO.
		return state == State.PLAYING;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// The state is set first, so a listener calling getDuration inside onPrepared already gets
		// the real value.
		setState(State.PREPAREED);
		if (listener != null) {
			listener.onPrepared(mp);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		setState(State.COMPLETE);
		if (listener != null) {
			listener.onCompletion(mp);
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		setState(State.ERROR);
		// Without a listener the error counts as unhandled (false), and MediaPlayer then calls
		// onCompletion, which moves the state on to COMPLETE.
		return listener != null && listener.onError(mp, what, extra);
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Info events leave the state unchanged.
		return listener != null && listener.onInfo(mp, what, extra);
	}

	/** A seek returns to the state it started from. */
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		// Only a pending seek is undone: lastState holds the state before the seek, so a seek from
		// PAUSE ends in PAUSE. A completion outside SEEK_TO, for example after start ran during
		// the seek, leaves the state alone.
		if (state == State.SEEK_TO) {
			State back = lastState;
			setState(back);
		}
		if (listener != null) {
			listener.onSeekComplete(mp);
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		if (listener != null) {
			listener.onVideoSizeChanged(mp, width, height);
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (listener != null) {
			listener.onBufferingUpdate(mp, percent);
		}
	}
}
