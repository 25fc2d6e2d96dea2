/*
 * Robolectric tests of the mine tab inside MainActivity and of ZonePersonalZoneActivity, for the
 * user's own zone and for another user's. startApp is also called from other test classes'
 * @Before: it clears the logged-in user, runs the splash screen from the launcher intent, and
 * throws away every activity it starts. openZone opens a zone by bid, or the own zone when bid is
 * null. openMineTab and mineTab reach the mine tab's view, and the text helpers read a TextView
 * from an Activity or a View. Counts on screen are checked against follow records in the backend
 * store through DynamicTabTest.follows.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIdolAndFanBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.Backend;
import support.AppTest;

/** The mine tab, my zone and another user's zone, following there. */
public class ZonePersonalZoneActivityTest extends AppTest {

    @Before
    public void start() {
        startApp();
    }

    /** Starts the app from its launcher, logged out; what the start opens by itself is left aside. */
    public static void startApp() {
        // Clearing the static user makes each test begin logged out, whatever an earlier test
        // logged in.
        PrivetixApplication.userInfo = null;
        Application app = RuntimeEnvironment.getApplication();
        // The launcher's own intent gives the splash screen the same start as a cold launch.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PrivetixSplashActivity.class, launch).setup();
        // Runs the splash screen's posted work, which can start further screens.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call pops one started intent, so the empty loop drains them all; later
        // getNextStartedActivity checks then only see what the test itself causes.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the main screen, a new user's guide
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static ZonePersonalZoneActivity openZone(String bid) {
        Intent intent = new Intent();
        // Without this extra the screen opens as the logged-in user's own zone, which the test
        // checks by the visible edit button.
        if (bid != null) {
            intent.putExtra("bid_from_others", bid);
        }
        return Robolectric.buildActivity(ZonePersonalZoneActivity.class, intent).setup().get();
    }

    /** The mine tab's screen inside the main screen (a window of its own, not found from the main one). */
    static View mineTab(MainActivity main) {
        return ((ViewGroup) main.findViewById(R.id.main_tab_content)).getChildAt(0);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static MainActivity openMineTab() {
        // Tab index 2 is the mine tab.
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("setCurrentTabIndex", 2)).setup().get();
    }

    @Test
    public void mineTabLogsInFromTheBroadcastAndShowsTheUser() {
        MainActivity main = openMineTab();
        View mine = mineTab(main);
        // Logged out, the tab shows its not-logged-in panel first.
        waitUntil(() -> mine.findViewById(R.id.ll_mine_not_login).getVisibility() == View.VISIBLE);

        // Logging in through the "login_privetix" broadcast, with account and password extras,
        // exercises the tab's receiver rather than LoginActivity.
        main.sendBroadcast(new Intent("login_privetix").putExtra("account", "xiaoyu").putExtra("password", "fish2024"));
        // Waits on both the user and a count, because the counts are filled in after the user is
        // set.
        waitUntil(() -> PrivetixApplication.userInfo != null && "1".equals(text(mine, R.id.tv_mine_idols_count)));
        assertEquals("10001", PrivetixApplication.userInfo.bid);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_logined).getVisibility());
        assertEquals("小鱼", text(mine, R.id.tv_mine_nickname));
        assertEquals("1", text(mine, R.id.tv_mine_fans_count));
        assertEquals("本月收益 128.5 元", text(mine, R.id.tv_mine_income));

        mine.findViewById(R.id.rl_mine_flower).performClick();
        assertEquals(ZoneFlowerActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followInAnotherUsersZoneChangesBothUsersCountsAndUnfollowTakesItBack() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZonePersonalZoneActivity zone = openZone("10003");
        // The nickname showing means the other user's profile has loaded.
        waitUntil(() -> "老王".equals(text(zone, R.id.tv_zone_nickname)));
        assertEquals("0", text(zone, R.id.tv_zone_fans_count));
        assertEquals("1", text(zone, R.id.tv_zone_idols_count));
        assertEquals("粉他", text(zone, R.id.tv_zone_fan));
        // On another user's zone the edit button is hidden.
        assertEquals(View.GONE, zone.findViewById(R.id.tv_zone_edit).getVisibility());

        // Following raises the other user's fans count from 0 to 1 and switches both follow
        // buttons to 已粉.
        zone.findViewById(R.id.rl_zone_fan).performClick();
        waitUntil(() -> "1".equals(text(zone, R.id.tv_zone_fans_count)));
        assertEquals("已粉", text(zone, R.id.tv_zone_fan));
        assertEquals("已粉", text(zone, R.id.tv_zone_fan_bottom));
        assertTrue(DynamicTabTest.follows("10001", "10003"));

        // The zone's fans page lists the new fan.
        zone.findViewById(R.id.rb_zone_fans).performClick();
        // Lets delayed work after the tab switch run, so the fans fragment at index 2 has a view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ListView fans = ((PullToRefreshListView) zone.fragments.get(2).getView().findViewById(R.id.pull_refresh_lv)).getRefreshableView();
        // The list's adapter wraps the fragment's adapter with headers, so the inner count is the
        // one that must be 1.
        waitUntil(() -> fans.getAdapter() != null && fans.getAdapter().getCount() > 0
                && ((HeaderViewListAdapter) fans.getAdapter()).getWrappedAdapter().getCount() == 1);
        assertEquals("小鱼", ((ZoneIdolAndFanBean) ((HeaderViewListAdapter) fans.getAdapter()).getWrappedAdapter().getItem(0)).getNickname());

        // Back on the mine tab my idols count has grown, and so it has in my own zone.
        View mineTab = mineTab(openMineTab());
        waitUntil(() -> "2".equals(text(mineTab, R.id.tv_mine_idols_count)));
        ZonePersonalZoneActivity mine = openZone(null);
        waitUntil(() -> "2".equals(text(mine, R.id.tv_zone_idols_count)));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_zone_edit).getVisibility());
        // The own zone shows edit and hides the follow button.
        assertEquals(View.GONE, mine.findViewById(R.id.rl_zone_fan).getVisibility());

        // The bottom button undoes the follow, bringing the count back to 0 and the label to 粉他.
        zone.findViewById(R.id.rl_zone_fan_bottom).performClick();
        waitUntil(() -> "0".equals(text(zone, R.id.tv_zone_fans_count)));
        assertEquals("粉他", text(zone, R.id.tv_zone_fan));
        assertFalse(DynamicTabTest.follows("10001", "10003"));
    }

    @Test
    public void alreadyAFanOnTheServerCountsAsFollowedAndAGuestIsSentToLogin() {
        // Still logged out after startApp, so this opens the zone as a guest.
        ZonePersonalZoneActivity guest = openZone("10002");
        waitUntil(() -> "阿狸".equals(text(guest, R.id.tv_zone_nickname)));
        guest.findViewById(R.id.rl_zone_fan).performClick();
        // A guest's follow click opens LoginActivity instead of sending a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        LoginActivityTest.logIn("laowang", "wang2024");
        ZonePersonalZoneActivity zone = openZone("10002");
        waitUntil(() -> "26".equals(text(zone, R.id.tv_zone_fans_count)));
        // Followed meanwhile from elsewhere: the server answers 8401, which the screen takes as done.
        JsonObject follow = new JsonObject();
        follow.addProperty("fan", "10003");
        follow.addProperty("idol", "10002");
        // The follow record is put into the store behind the screen's back, so the screen still
        // shows the user as not followed.
        Backend.store.array("zone_follows").add(follow);
        zone.findViewById(R.id.rl_zone_fan).performClick();
        waitUntil(() -> "已粉".equals(text(zone, R.id.tv_zone_fan)));
        // 28 counts the hand-added record and nothing more, so the click's answer was taken as
        // already followed and no second record was written.
        assertEquals("no second follow", 28, Backend.store.array("zone_follows").size());
    }
}
