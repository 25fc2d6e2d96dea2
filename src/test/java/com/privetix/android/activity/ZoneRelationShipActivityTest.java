/*
 * Robolectric tests of ZoneRelationShipActivity, whose pager holds an idols fragment at index 0
 * and a fans fragment at index 1, each with a pull-to-refresh list. open passes whose lists to
 * show and which radio button to start on. list finds the current page's ListView, and rows
 * unwraps it to the fragment's own adapter. The first test pages the fans list from 20 rows to 26
 * and follows from a row. The second checks the empty-idols hint.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.ZoneIdolAndFanBean;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import support.AppTest;

/** Idols and fans lists, paged, and following from them. */
public class ZoneRelationShipActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    static ZoneRelationShipActivity open(String bid, int type) {
        // "from_myself" carries the bid whose lists are shown, and "relationship_type" a radio
        // button id choosing the first page.
        Intent intent = new Intent().putExtra("from_myself", bid).putExtra("relationship_type", type);
        return Robolectric.buildActivity(ZoneRelationShipActivity.class, intent).setup().get();
    }

    /** The list of the page shown. */
    static ListView list(ZoneRelationShipActivity activity) {
        // The pager's current item selects which fragment's list is returned.
        View page = activity.fragments.get(activity.viewPager.getCurrentItem()).getView();
        return ((PullToRefreshListView) page.findViewById(R.id.pull_refresh_lv)).getRefreshableView();
    }

    /** The fragment's own adapter, under the list's header and footer wrapper. */
    static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void fansListPagesAndAFollowFromItReachesTheServer() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneRelationShipActivity activity = open("10002", R.id.rb_relationship_fans);
        // Lets 400 ms of delayed work run so the fans fragment builds its view and starts loading.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The first page brings 20 of the 26 fans.
        waitUntil(() -> activity.fragments.get(1).getView() != null && list(activity).getAdapter() != null && rows(list(activity)).getCount() == 20);
        ListView list = list(activity);

        // The first row carries the total; at the bottom the next page comes.
        View first = rows(list).getView(0, null, list);
        // Only the first row carries the total, 26.
        assertEquals("26", ((TextView) first.findViewById(R.id.tv_total_count)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_total_count).getVisibility());
        // A ListView subclass that reports its last visible position as its final row, so the
        // scroll listener sees the list at the bottom without any layout.
        AbsListView bottom = new ListView(activity) {
            @Override
            public int getLastVisiblePosition() {
                return getCount() - 1;
            }

            @Override
            public int getCount() {
                return list.getCount();
            }
        };
        // An idle scroll state at the bottom makes the fragment load the remaining 6 fans.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(bottom, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The viewer's fan states of the new rows come back before a row can be followed.
        waitUntil(() -> rows(list).getCount() == 26 && ((ZoneIdolAndFanBean) rows(list).getItem(25)).isResetFanState());

        // Following 粉丝01 from its row.
        View row = rows(list).getView(1, null, list);
        assertEquals("粉丝01", ((TextView) row.findViewById(R.id.tv_nick)).getText().toString());
        // Row 1 is the first fan; its button writes a follow record that the wait then finds in
        // the store.
        row.findViewById(R.id.iv_to_fan).performClick();
        waitUntil(() -> DynamicTabTest.follows("10001", "20001"));

        // My own row cannot be followed.
        rows(list).getView(0, null, list).findViewById(R.id.iv_to_fan).performClick();
        assertTrue(!DynamicTabTest.follows("10001", "10001"));
    }

    @Test
    public void idolsPageOfAUserWithoutIdolsShowsTheEmptyHint() {
        // Opened as a guest on the fans page, then switched to the idols page at fragment index 0.
        ZoneRelationShipActivity activity = open("10002", R.id.rb_relationship_fans);
        activity.findViewById(R.id.rb_relationship_idol).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The empty hint lives in a separate scroll view that becomes visible instead of the list.
        waitUntil(() -> activity.fragments.get(0).getView() != null
                && activity.fragments.get(0).getView().findViewById(R.id.pull_refresh_scrollview).getVisibility() == View.VISIBLE);
        assertEquals("TA太懒了，偶像都没",
                ((TextView) activity.fragments.get(0).getView().findViewById(R.id.tv_null_hint)).getText().toString());
    }
}
