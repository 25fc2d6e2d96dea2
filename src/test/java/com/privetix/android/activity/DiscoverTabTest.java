package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.privetix.android.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.galvafen.privetix.dto.ProminentDTO;
import io.galvafen.privetix.ui.activity.ProminentDetailsActivity;
import io.galvafen.privetix.ui.fragment.HomeHotFragment;
import io.galvafen.privetix.ui.fragment.PortalFragment;
import io.galvafen.privetix.ui.fragment.ProminentFragment;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import support.AppTest;

/** The discover tab's hot, rankings and portal pages. */
public class DiscoverTabTest extends AppTest {

    /** Starts the app from its launcher and opens the main screen on the discover tab. */
    public static MainActivity startOnDiscoverTab() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(PrivetixSplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(app, MainActivity.class).putExtra("setCurrentTabIndex", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start opened by itself (the main screen, a new user's guide) is left aside
        }
        return main;
    }

    static Fragment page(DiscoverMainActivity discover, Class<? extends Fragment> type) {
        return discover.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Items in the page's list, -1 before the page is there. */
    static int count(DiscoverMainActivity discover, Class<? extends Fragment> type, int listId) {
        Fragment page = page(discover, type);
        if (page == null || page.getView() == null) {
            return -1;
        }
        View list = page.getView().findViewById(listId);
        return list instanceof StickyListHeadersListView ? ((StickyListHeadersListView) list).getAdapter().getCount()
                : ((AdapterView<?>) list).getAdapter().getCount();
    }

    @Test
    public void discoverTabShowsHotRankingsAndPortalPages() {
        MainActivity main = startOnDiscoverTab();
        DiscoverMainActivity discover = (DiscoverMainActivity) main.findViewById(R.id.rb_hot).getContext();

        waitUntil(() -> count(discover, HomeHotFragment.class, R.id.gv_list) == 5);
        // a hot video opens by its id, and the video screen gets the whole video from the server
        AdapterView<?> hot = (AdapterView<?>) page(discover, HomeHotFragment.class).getView().findViewById(R.id.gv_list);
        hot.getAdapter().getView(0, null, hot).performClick();
        VideoDetailTextureViewActivity video = VideoDetailTest.open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        VideoDetailTest.waitFor(() -> video.getVideoInfo() != null && "http://m.videohub.example/v/701.flv".equals(video.getVideoInfo().flv));

        main.findViewById(R.id.rb_bang).performClick();
        waitUntil(() -> count(discover, ProminentFragment.class, R.id.lv_prominent_menu) == 7);
        StickyListHeadersListView ranks = (StickyListHeadersListView) page(discover, ProminentFragment.class)
                .getView().findViewById(R.id.lv_prominent_menu);
        // a ranking opens the rankings screen on it, with the menu just loaded
        ranks.getWrappedList().performItemClick(null, 2, 2);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProminentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("王者荣耀视频榜", opened.getStringExtra("prominent_intent_menu_name"));
        assertEquals(2, ((ProminentDTO) opened.getSerializableExtra("prominent_intent_data")).getData().getHr().size());

        main.findViewById(R.id.rb_square).performClick();
        waitUntil(() -> count(discover, PortalFragment.class, R.id.gv_list) == 3);
    }
}
