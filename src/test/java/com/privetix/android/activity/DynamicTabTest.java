/*
 * Exercises the main screen's feed and idol tabs against the test backend. A helper starts the app
 * on tab 0. The test then logs in and lets the idol poll run. It checks that each seeded card
 * draws, takes a video out of a playlist, pages the feed from 10 to 20 items, joins a group over
 * IM and follows a user from a card. Backend effects are read back from Backend.store arrays, with
 * follows and indexOf as small lookups. The steps share static app state and depend on running in
 * the order written.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.fragment.DynamicFragment;
import com.privetix.android.fragment.IdolFragment;
import com.privetix.android.im.manager.ImConnectionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.Backend;
import io.rong.imkit.ConversationActivity;
import support.AppTest;

/** The Dynamic tab's feed, its paging, the idol tab's poll after a login and a follow from a card. */
public class DynamicTabTest extends AppTest {

    /**
     * The splash runs first so the application's services are started, then the main screen opens
     * with setCurrentTabIndex 0.
     */
    static MainActivity startOnDynamicTab() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PrivetixSplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(app, MainActivity.class).putExtra("setCurrentTabIndex", 0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The loop body is empty because the condition itself pops each queued start. This empties
        // the queue so later getNextStartedActivity calls see only what the test triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the start opened by itself are left aside
        }
        return main;
    }

    /**
     * Scans the backend's zone_follows rows for one with exactly this fan and idol id, and returns
     * false when the array is empty.
     */
    static boolean follows(String fan, String idol) {
        for (JsonElement e : Backend.store.array("zone_follows")) {
            if (e.getAsJsonObject().get("fan").getAsString().equals(fan)
                    && e.getAsJsonObject().get("idol").getAsString().equals(idol)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void feedShowsEachCardPagesAndFollowsFromACard() {
        startOnDynamicTab();
        DynamicFragment feed = (DynamicFragment) DynamicActivity.fragments.get(0);
        IdolFragment idols = (IdolFragment) DynamicActivity.fragments.get(1);
        // The guest load must finish before the login, so the later poll is what brings the
        // logged-in user's new data.
        waitUntil(idols::isDataLoaded);
        // she logs in after the tabs loaded for a guest; the poll three minutes on finds 阿狸's posts for her idol tab
        LoginActivityTest.enterAndLogin(LoginActivityTest.openLogin(new Intent()), "xiaoyu", "fish2024");
        waitUntil(() -> PrivetixApplication.userInfo != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        waitUntil(idols::hasNewData);
        // The first page holds ten items, and the paging step below expects twenty after the next
        // load.
        waitUntil(() -> feed.getItems().size() == 10);
        ListView list = ((PullToRefreshListView) feed.getView().findViewById(R.id.pull_refresh_lv)).getRefreshableView();
        ListAdapter adapter = list.getAdapter();
        // Adapter positions include the list's header views, so feed item 0 sits at
        // getHeaderViewsCount(). Every card lookup below adds that offset.
        View video = adapter.getView(list.getHeaderViewsCount(), null, list);
        assertEquals("视频标题1:视频简介1", ((TextView) video.findViewById(R.id.tv_video_des)).getText().toString());
        assertEquals("阿狸", ((TextView) video.findViewById(R.id.tv_user_name)).getText().toString());
        for (int i = 0; i < feed.getItems().size(); i++) {
            // every seeded type draws its own card, none falls back to the empty error row
            View row = adapter.getView(list.getHeaderViewsCount() + i, null, list);
            assertTrue("card " + feed.getItems().get(i).getType(), row.findViewById(R.id.tv_user_name) != null
                    || row.findViewById(R.id.tv_name1) != null);
        }

        // the first video, in a playlist of mine, is taken out of it from its card's more button
        adapter.getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.ibtn_more_tag).performClick();
        // The more button opens a dialog, and btn_dialog_no is the button this flow uses to take
        // the video out. The backend wait below confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_no).performClick();
        // Waits until the first zone_paidan row no longer contains the quoted id 5001, that is,
        // until the backend has dropped it from the playlist.
        waitUntil(() -> !Backend.store.array("zone_paidan").get(0).toString().contains("\"5001\""));

        // The list is moved to its last item, and the wait then expects ten more items, 10 to 20,
        // from the next page.
        list.setSelection(list.getHeaderViewsCount() + feed.getItems().size() - 1);
        waitUntil(() -> feed.getItems().size() == 20);

        // a group card joins the user to the group through the IM, then opens its conversation
        waitUntil(ImConnectionManager::isConnected);
        // The group card is found by its item type, 105, in the now 20-item feed, and its join
        // area is clicked.
        adapter.getView(list.getHeaderViewsCount() + indexOf(feed, 105), null, list).findViewById(R.id.rl_join_group).performClick();
        Intent[] chat = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped. Each poll pops the next
        // started activity until one is the conversation screen.
        waitUntil(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && chat[0].getComponent().getClassName().equals(ConversationActivity.class.getName()));
        // The type and target extras are joined so one assert checks a group conversation with
        // target 77.
        assertEquals("GROUP 77", chat[0].getStringExtra(ConversationActivity.EXTRA_TYPE) + " " + chat[0].getStringExtra(ConversationActivity.EXTRA_TARGET));
        assertTrue(Backend.store.array("pushim_groups").get(0).toString().contains("10001"));

        // the idol tab holds the posts of those she follows: 阿狸's four, then 老王's too
        idols.getView().findViewById(R.id.tv_unread).performClick();
        waitUntil(() -> idols.getItems().size() == 4);
        // The dot on tab 1's custom view must be hidden once that tab's unread posts were opened.
        View point = ((TabLayout) idols.getActivity().findViewById(R.id.tabs)).getTabAt(1).getCustomView().findViewById(R.id.iv_dynamic_point);
        assertEquals(View.GONE, point.getVisibility());
        View card = adapter.getView(list.getHeaderViewsCount() + indexOf(feed, 109), null, list);
        ImageView fan = (ImageView) card.findViewById(R.id.iv_fans2);
        // User 10001 does not follow 10003 before the click, so the wait below proves that the
        // click made the follow.
        assertTrue(!follows("10001", "10003"));
        fan.performClick();
        waitUntil(() -> follows("10001", "10003"));
        // The shadow drawable reports the resource it was created from, so this waits until the
        // icon has switched to ic_fen_yes.
        waitUntil(() -> shadowOf(fan.getDrawable()).getCreatedFromResId() == R.drawable.ic_fen_yes);
        // After the refresh the idol list grows from 4 to 10 items, and its last post carries
        // isFan 1 for the newly followed user.
        idols.refreshData();
        waitUntil(() -> idols.getItems().size() == 10);
        assertEquals(1, idols.getItems().get(9).getUploadVideo().getIsFan());
    }

    /**
     * Returns the position of the first feed item with the given type, or -1 when there is none.
     * The caller adds the header offset.
     */
    static int indexOf(DynamicFragment feed, int type) {
        for (int i = 0; i < feed.getItems().size(); i++) {
            if (feed.getItems().get(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }
}
