/*
 * Drives the rankings screen, opened from the discover tab. The first build sets the
 * prominent_details_on_frist flag and opens the right-hand drawer by itself. Picking a drawer row
 * changes the title and the visible ranking fragment and closes the drawer, and a later build
 * leaves the drawer shut. The helpers find the visible fragment's grid and count its rows, and
 * settled steps the drawer's slide, so each wait can poll the screen until data and animation are
 * done.
 */
package io.galvafen.privetix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.DiscoverTabTest;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.base.PrivetixApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.galvafen.library.Config;
import io.galvafen.privetix.entity.User;
import io.galvafen.privetix.ui.fragment.ProminentGameFragment;
import io.galvafen.privetix.ui.fragment.ProminentUserFragment;
import io.galvafen.privetix.ui.fragment.ProminentVideoFragment;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import support.AppTest;

/** The rankings screen, its drawer of rankings and each kind of ranking. */
public class ProminentDetailsActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the gv_list grid of the visible fragment of the given type, or null while none is
     * shown; fragments of that type that are added but not visible are skipped.
     */
    private static GridView list(ProminentDetailsActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return (GridView) f.getView().findViewById(R.id.gv_list);
            }
        }
        return null;
    }

    /**
     * Row count of that grid, or -1 while it is not shown, so a wait on a given count can't match
     * before the list is there.
     */
    private static int count(ProminentDetailsActivity screen, Class<? extends Fragment> type) {
        GridView list = list(screen, type);
        return list == null ? -1 : list.getAdapter().getCount();
    }

    /** Moves the drawer's slide on as drawn frames would; whether it has come to rest open (or closed). */
    private static boolean settled(DrawerLayout drawerLayout, boolean open) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Nothing draws frames here, so computeScroll is called by hand to move the drawer's slide
        // on after each 100 ms of idling.
        drawerLayout.computeScroll();
        return drawerLayout.isDrawerOpen(Gravity.RIGHT) == open;
    }

    @Test
    public void rankingsScreenShowsEachRankingFromItsDrawer() {
        MainActivity main = DiscoverTabTest.startOnDiscoverTab();
        PrivetixApplication.openProminentRanking(main);
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ProminentDetailsActivity.class.getName(), intent.getComponent().getClassName());

        // The flag starts false, so this build is a first visit; building the screen is what sets
        // it.
        assertFalse(Config.getBoolean("prominent_details_on_frist", false));
        ProminentDetailsActivity screen = Robolectric.buildActivity(ProminentDetailsActivity.class, intent).setup().get();
        assertTrue("the drawer opens by itself on the first visit", Config.getBoolean("prominent_details_on_frist", false));
        DrawerLayout drawerLayout = (DrawerLayout) screen.findViewById(R.id.drawer_layout);
        View menu = screen.findViewById(R.id.lv_right_menu);
        waitUntil(() -> settled(drawerLayout, true));
        assertEquals("全站红人榜", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        waitUntil(() -> count(screen, ProminentUserFragment.class) == 6);
        assertEquals("阿狸", ((User) list(screen, ProminentUserFragment.class).getAdapter().getItem(0)).getNickname());

        StickyListHeadersListView drawer = (StickyListHeadersListView) screen.findViewById(R.id.lv_right_menu);
        assertEquals(7, drawer.getAdapter().getCount());
        // The click goes straight to the wrapped list, with position and id both 2, and picks the
        // video ranking.
        drawer.getWrappedList().performItemClick(null, 2, 2);
        assertEquals("王者荣耀视频榜", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        // The video list loading and the drawer closing after the pick are awaited together.
        waitUntil(() -> count(screen, ProminentVideoFragment.class) == 6 && settled(drawerLayout, false));
        // The title bar's right button opens the drawer again, before row 3 picks the game
        // ranking.
        screen.findViewById(R.id.btn_titleRight).performClick();
        waitUntil(() -> settled(drawerLayout, true));
        drawer.getWrappedList().performItemClick(null, 3, 3);
        waitUntil(() -> count(screen, ProminentGameFragment.class) == 6 && settled(drawerLayout, false));

        // later visits leave the drawer closed
        ProminentDetailsActivity again = Robolectric.buildActivity(ProminentDetailsActivity.class, intent).setup().get();
        // The flag is set by now; a second of idling gives the drawer time to open if it were
        // going to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(((DrawerLayout) again.findViewById(R.id.drawer_layout)).isDrawerOpen(again.findViewById(R.id.lv_right_menu)));
    }
}
