/*
 * Checks that videos opened through VideoDetailTest.open are recorded in PlayHistoryActivity.
 * Three openings of two videos give two entries, the last played first. The bar button with its
 * confirm dialog empties the history, and it stays empty after the screen returns. Startup and the
 * shared controller list come from VideoDetailTest, and every screen added here is torn down after
 * each test.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** The videos opened in the player are listed in the play history, last played first; clearing empties it. */
public class PlayHistoryTest extends AppTest {

    @Before
    public void setUp() {
        VideoDetailTest.startApp();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : VideoDetailTest.opened) {
            c.pause().stop().destroy();
        }
        VideoDetailTest.opened.clear();
    }

    @Test
    public void playedVideosAreListedLastFirstAndClearingEmptiesTheHistory() {
        VideoDetailTest.close(VideoDetailTest.open("9001"));
        VideoDetailTest.close(VideoDetailTest.open("9002"));
        // Reopening 9001 moves it to the front rather than adding a duplicate, hence two entries
        // with 9001 first.
        VideoDetailTest.close(VideoDetailTest.open("9001"));

        ActivityController<PlayHistoryActivity> c = Robolectric.buildActivity(PlayHistoryActivity.class).setup();
        VideoDetailTest.opened.add(c);
        PlayHistoryActivity history = c.get();
        assertEquals(2, history.historyList.size());
        assertEquals("9001", history.historyList.get(0).id);
        // Row 0 is built with a null convertView against historyGridView so its title and marker
        // can be read directly.
        View first = history.adapter.getView(0, null, history.historyGridView);
        assertEquals("新手教学：补刀技巧", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_video_good).getVisibility());

        // a tap on a picture plays that video again
        history.adapter.getView(1, null, history.historyGridView).findViewById(R.id.iv_video_pic).performClick();
        assertEquals(VideoDetailTextureViewActivity.class.getName(),
                shadowOf(history).getNextStartedActivity().getComponent().getClassName());

        // The bar's right button asks first; the history empties only on the dialog's confirm.
        history.findViewById(R.id.tv_bar_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_confirm).performClick();
        assertEquals(0, history.historyList.size());
        assertEquals(View.VISIBLE, history.emptyView.getVisibility());
        // Pause and resume run the screen's lifecycle again, and the emptied history must stay
        // empty afterwards.
        c.pause().resume();
        assertEquals(0, history.historyList.size());
    }
}
