/*
 * Drives the novice guide in Robolectric from start to finish. The start screen's new-user button
 * stores the user type and starts the main screen. A logged-in user's tag choices then go as an
 * intent extra from the tag screen to the game screen. The game screen's done button saves the
 * tags in Backend.store and sends the account broadcast, which the test waits for through a
 * receiver registered beforehand.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import support.AppTest;

/** The novice guide: new or old user, tags, games, the account completed, into the main screen. */
public class NoviceGuideTest extends AppTest {

    @Test
    public void newUserStartsAndTheChosenTagsReachTheAccount() {
        NoviceGuideStartNowActivity start = Robolectric.buildActivity(NoviceGuideStartNowActivity.class).setup().get();
        start.findViewById(R.id.tv_new_user).performClick();
        // The new-user click starts MainActivity directly rather than the next guide screen, and
        // records "new_user" under the "novice_guide" preferences.
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new_user", PreferenceUtils.getStringOr(start, "novice_guide", "user_type", ""));

        LoginActivityTest.logIn("xiaoyu", "fish2024");
        // A one-element array lets the anonymous receiver set a flag that the later wait polls.
        // The receiver is registered before the done click so the broadcast cannot be missed.
        final boolean[] told = new boolean[1];
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                told[0] = intent.getBooleanExtra("isSuccess", false);
            }
        }, new IntentFilter("com.privetix.android.GET_ACCOUNT_SUCCESS"));

        // The "bid" extra is parsed from the logged-in user's bid, so the logIn above has to come
        // first.
        NoviceGuideSelectTagActivity tags = Robolectric.buildActivity(NoviceGuideSelectTagActivity.class,
                new Intent().putExtra("from", "otherLogin").putExtra("gender", "1")
                        .putExtra("bid", Integer.parseInt(PrivetixApplication.userInfo.bid))).setup().get();
        tags.findViewById(R.id.tv_next_step).performClick();
        // With no tag chosen, the next step starts nothing.
        assertTrue(shadowOf(tags).getNextStartedActivity() == null);
        tags.findViewById(R.id.tv_tag_1).performClick();
        tags.findViewById(R.id.tv_tag_2).performClick();
        tags.findViewById(R.id.tv_tag_15).performClick();
        tags.findViewById(R.id.tv_next_step).performClick();
        Intent next = shadowOf(tags).getNextStartedActivity();
        // The chosen tags arrive as one comma-joined string, in click order.
        assertEquals("搞笑,技术流,单机", next.getStringExtra("tags"));

        NoviceGuideSelectGameActivity games = Robolectric.buildActivity(NoviceGuideSelectGameActivity.class, next).setup().get();
        games.findViewById(R.id.tv_done).performClick();
        waitUntil(() -> told[0]);
        // The stored value sits under key "10001", the bid of the account logged in above, and
        // holds the same three tags as a JSON array.
        assertEquals("[\"搞笑\",\"技术流\",\"单机\"]",
                Backend.store.object("dynamic_gene").getAsJsonObject("tags").get("10001").toString());
        assertEquals(MainActivity.class.getName(), shadowOf(games).getNextStartedActivity().getComponent().getClassName());
    }
}
