/*
 * Plays a local video file full screen, with a top and bottom bar over the picture. onCreate
 * starts playback, schedules a task every second on a Timer, and arms the first hide.
 * hideBarRunnable, posted on a main-thread handler, hides both bars; scheduleHide re-arms it after
 * each tap or seek drag. updateProgress maps a millisecond position onto the seek bar's 0–1000
 * scale, and onProgressChanged maps a user drag back to milliseconds. onPause pauses playback, and
 * onDestroy cancels the timer, pending hides and playback.
 */
package com.privetix.android.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.privetix.android.R;
import com.privetix.android.base.BaseActivity2;
import com.privetix.android.tools.TimeFormatter;

import java.util.Timer;

/**
 * Plays an offline video file (extras path, title) full screen with its own bars: back and title
 * above, play / pause, position and time below. The bars hide 3 s after a tap while playing.
 */
public class PlayDownloadedVideoActivity extends BaseActivity2 implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	VideoView videoView;
	private View topBar;
	private View bottomBar;
	private ImageButton playButton;
	private SeekBar seekBar;
	private TextView timeText;
	private Timer timer;
	/**
	 * Runnables posted here run on the UI thread, where view changes must happen.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single instance lets removeCallbacks cancel the hide that is already pending.
	 */
	private final Runnable hideBarRunnable = new PlayHideBarRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the status bar and keeps the screen on while this window shows.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_play_downloaded_video);
		videoView = (VideoView) findViewById(R.id.vv_downloaded_video);
		topBar = findViewById(R.id.rl_play_top_bar);
		bottomBar = findViewById(R.id.rl_play_bottom_bar);
		playButton = (ImageButton) findViewById(R.id.ibtn_play_control);
		seekBar = (SeekBar) findViewById(R.id.sb_play_progress);
		timeText = (TextView) findViewById(R.id.tv_play_time);
		((TextView) findViewById(R.id.tv_play_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.ibtn_play_back).setOnClickListener(this);
		findViewById(R.id.fl_play_touch).setOnClickListener(this);
		playButton.setOnClickListener(this);
		// The bar always has 1000 steps, whatever the video's length; both conversions below use
		// this maximum.
		seekBar.setMax(1000);
		seekBar.setOnSeekBarChangeListener(this);
		// At the end the icon returns to play and the bars stay visible, with no hide scheduled.
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				playButton.setImageResource(R.drawable.selector_play_button);
				showBar();
			}
		});
		videoView.setVideoPath(getIntent().getStringExtra("path"));
		videoView.start();
		playButton.setImageResource(R.drawable.selector_pause_button);
		timer = new Timer();
		// The task first runs at once, then every 1000 ms on the Timer's own thread.
		timer.schedule(new PlayProgressTimerTask(this), 0, 1000);
		scheduleHide();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ibtn_play_back:
			finish();
			break;
		case R.id.ibtn_play_control:
			// The icon shows the action the next tap will take.
			if (videoView.isPlaying()) {
				videoView.pause();
				playButton.setImageResource(R.drawable.selector_play_button);
			} else {
				videoView.start();
				playButton.setImageResource(R.drawable.selector_pause_button);
			}
			// Any play or pause tap restarts the 3 s countdown.
			scheduleHide();
			break;
		case R.id.fl_play_touch:
			// The top bar's visibility stands for both bars, because they are always shown and
			// hidden together.
			if (topBar.getVisibility() == View.VISIBLE) {
				hideBar();
			} else {
				showBar();
				scheduleHide();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Removing the pending hide first leaves at most one queued, so the 3 s run from the latest
	 * call.
	 */
	private void scheduleHide() {
		handler.removeCallbacks(hideBarRunnable);
		handler.postDelayed(hideBarRunnable, 3000);
	}

	final void hideBar() {
		topBar.setVisibility(View.GONE);
		bottomBar.setVisibility(View.GONE);
	}

	final void showBar() {
		topBar.setVisibility(View.VISIBLE);
		bottomBar.setVisibility(View.VISIBLE);
	}

	/** Position and total in milliseconds. */
	final void updateProgress(int position, int total) {
		// The long product keeps long videos from overflowing int: 90,000 ms of 180,000 gives
		// 90,000 × 1000 / 180,000 = 500. A total of 0 gives 0.
		seekBar.setProgress(total > 0 ? (int) ((long) position * seekBar.getMax() / total) : 0);
		timeText.setText(TimeFormatter.formatDuration(position) + " / " + TimeFormatter.formatDuration(total));
	}

	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Only user drags seek, so progress set by updateProgress never seeks; drags are ignored
		// while the duration is unknown.
		if (fromUser && videoView.getDuration() > 0) {
			// Progress 250 in a 200,000 ms video seeks to 250 × 200,000 / 1000 = 50,000 ms.
			videoView.seekTo((int) ((long) progress * videoView.getDuration() / bar.getMax()));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		// The bars stay up for the whole drag; releasing re-arms the hide.
		handler.removeCallbacks(hideBarRunnable);
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
		scheduleHide();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Playback is not resumed on return; the play icon lets the user restart it.
		if (videoView.isPlaying()) {
			videoView.pause();
			playButton.setImageResource(R.drawable.selector_play_button);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer first stops further progress ticks before playback is released.
		timer.cancel();
		handler.removeCallbacksAndMessages(null);
		videoView.stopPlayback();
		super.onDestroy();
	}
}
