/*
 * Walks BaseMediaPlayer through open, pause, play, seek and reset, checking getState and
 * getLastState after each step. Events records the listener callbacks in order, so the test can
 * check that only the prepare and the two seeks were reported. The main looper is idled after each
 * asynchronous step because that is where the prepare and seek completions are delivered.
 */
package com.privetix.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.privetix.android.activity.VideoDetailTest;
import com.privetix.android.callback.PlayerEventListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import support.AppTest;

/** The player's states the video screen decides by: a seek returns to the state it left. */
public class BaseMediaPlayerTest extends AppTest {

    /**
     * Records prepared, completion, error and seek callbacks by name and ignores info, size and
     * buffering updates; onError returns true.
     */
    static class Events implements PlayerEventListener {
        final List<String> seen = new ArrayList<>();

        @Override public void onPrepared(MediaPlayer mp) { seen.add("prepared"); }
        @Override public void onCompletion(MediaPlayer mp) { seen.add("completion"); }
        @Override public boolean onError(MediaPlayer mp, int what, int extra) { seen.add("error"); return true; }
        @Override public boolean onInfo(MediaPlayer mp, int what, int extra) { return false; }
        @Override public void onSeekComplete(MediaPlayer mp) { seen.add("seek"); }
        @Override public void onVideoSizeChanged(MediaPlayer mp, int width, int height) { }
        @Override public void onBufferingUpdate(MediaPlayer mp, int percent) { }
    }

    @Test
    public void aSeekReturnsToTheStateItStartedFromAndResetGoesBackToIdle() throws Exception {
        // Shared setup taken from the video screen's tests; the player's reported width of 1280
        // depends on it.
        VideoDetailTest.setUpPlayerAndDevice();
        BaseMediaPlayer player = new BaseMediaPlayer();
        Events events = new Events();
        player.setPlayerListener(events);
        player.openUrl("http://m.videohub.example/v/9001.flv");
        assertEquals(BaseMediaPlayer.State.PREPAREING, player.getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseMediaPlayer.State.PREPAREED, player.getState());
        assertEquals(1280, player.getVideoWidth());

        player.start();
        player.pause();
        // While the seek runs, the state is SEEK_TO and PAUSE is kept as the last state; when the
        // seek completes, the player returns to PAUSE.
        player.seekTo(1000);
        assertEquals(BaseMediaPlayer.State.SEEK_TO, player.getState());
        assertEquals(BaseMediaPlayer.State.PAUSE, player.getLastState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseMediaPlayer.State.PAUSE, player.getState());

        player.start();
        // The same happens from PLAYING: the seek remembers PLAYING and returns to it, adding the
        // second "seek" event.
        player.seekTo(2000);
        assertEquals(BaseMediaPlayer.State.PLAYING, player.getLastState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BaseMediaPlayer.State.PLAYING, player.getState());
        assertEquals(List.of("prepared", "seek", "seek"), events.seen);

        // Reset returns the player to IDLE and clears the video size and the URL.
        player.reset();
        assertEquals(BaseMediaPlayer.State.IDLE, player.getState());
        assertEquals(0, player.getVideoWidth());
        assertNull(player.getUrl());
        player.release();
    }
}
