/*
 * Exercises the money tab inside MvpActivity, which each test selects through onCheckedChanged.
 * The test then watches the two AutoListViews' adapters as pages arrive from the seeded backend.
 * adapterOf unwraps the HeaderViewListAdapter around RecommendGameAdapter and is public so other
 * tests can reuse it. The refresh check drives a pull gesture with the network removed and
 * restores the network afterwards. The download check confirms the no-Wi-Fi dialog and reads the
 * queued request from Robolectric's DownloadManager shadow.
 */
package com.privetix.android.lib.mvp.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.R;
import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.android.lib.mvp.adapter.RecommendGameAdapter;
import com.privetix.android.lib.mvp.views.AutoListView;
import com.privetix.zhw.CoinTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * The money tab (Z3): recommended and all games, paged and refreshed, and a game's download.
 */
public class MoneyFragmentTest extends CoinTest {

    /**
     * The list wraps its adapter to carry header and footer views, so the game adapter has to be
     * taken from inside the wrapper; the casts fail if the list has no such wrapper.
     */
    public static RecommendGameAdapter adapterOf(AutoListView list) {
        return (RecommendGameAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    @Test
    public void recommendedGamesPageAndRefresh() {
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        activity.onCheckedChanged(null, AppResources.id.rb_make_money_page);
        AutoListView list = activity.findViewById(AppResources.id.lv_recommend_games);
        // The first page holds five games.
        waitUntil(() -> adapterOf(list).getCount() == 5);
        assertEquals("星际远征", adapterOf(list).getData().get(0).getAppName());

        // Loading the next page appends three more, giving eight; index 5 is the first game of the
        // second page.
        list.triggerLoad();
        waitUntil(() -> adapterOf(list).getCount() == 8);
        assertEquals("梦幻西游记", adapterOf(list).getData().get(5).getAppName());

        // A refresh replaces the list with the first page again, so the count drops back to five.
        list.triggerRefresh();
        waitUntil(() -> adapterOf(list).getCount() == 5);

        pullDownWithoutNetwork(activity, list);
        AutoListView allGames = activity.findViewById(AppResources.id.lv_all_games);
        // The all-games list is only required to reach at least 13 entries, not an exact count.
        waitUntil(() -> adapterOf(allGames).getCount() >= 13);
        pullDownWithoutNetwork(activity, allGames);
    }

    /** A pull that fails for want of a network hides the refresh spinner again. */
    private void pullDownWithoutNetwork(MvpActivity activity, AutoListView list) {
        // The current network is kept so it can be put back once the pull has been checked.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        long now = SystemClock.uptimeMillis();
        // The gesture goes down at y 10, moves slightly to 20, then drags to 800 and releases; the
        // list answers that long drag with a refresh.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 20, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 800, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10, 800, 0));
        View spinner = list.findViewById(R.id.refreshing);
        // The spinner shows as soon as the pull is released and is hidden again once the refresh
        // fails for want of a network.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        waitUntil(() -> spinner.getVisibility() == View.GONE);
        shadowOf(cm).setActiveNetworkInfo(network);
    }

    @Test
    public void playingAGameQueuesItsApkAfterTheNoWifiConfirm() {
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        activity.onCheckedChanged(null, AppResources.id.rb_make_money_page);
        AutoListView list = activity.findViewById(AppResources.id.lv_all_games);
        waitUntil(() -> adapterOf(list).getCount() >= 13);

        // Play on the first game opens a confirm dialog about the missing Wi-Fi, and its ensure
        // button lets the download go ahead.
        adapterOf(list).getView(0, null, list).findViewById(AppResources.id.btn_all_games_play).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppResources.id.simple_dialog_ensure).performClick();

        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        // The queued request's id is stored in the APK_DOWNLOAD_IDS preferences under the game's
        // package name, which is how the test finds the request and checks its URI.
        waitUntil(() -> downloads.getRequestCount() == 1);
        long id = activity.getSharedPreferences("APK_DOWNLOAD_IDS", Context.MODE_PRIVATE)
                .getLong("com.example.game1", -1);
        assertEquals("http://m.portal.example/zuihuiwan/apk/com.example.game1.apk",
                shadowOf(downloads.getRequest(id)).getUri().toString());
    }
}
