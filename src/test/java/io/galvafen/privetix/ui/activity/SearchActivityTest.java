/*
 * Exercises the search screen. open() builds each screen through a controller kept in screens, so
 * closeScreens can pause, stop and destroy it after the test and clear the logged-in user. The
 * view helpers look up views in the fragment that SearchActivity.getSearchResultFragment returns
 * statically, so they always read the latest result fragment. The tests cover an empty key,
 * results over users, videos and games, paging users by pull-up, a game key with its link to the
 * whole list, following a matched user after logging in, and the recent keys kept across screens.
 */
package io.galvafen.privetix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.DiscoverTabTest;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.galvafen.privetix.ui.fragment.RecentSearchFragment;
import io.galvafen.privetix.ui.fragment.SearchResultFragment;
import support.AppTest;

/** Search from the discover tab, its results (games, users, videos), paging, follow, recent keys. */
public class SearchActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers of every screen opened through open(), so that each one is torn down in
     * closeScreens.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : screens) {
            // Each screen goes through pause, stop and destroy, as it would when the user leaves
            // it.
            c.pause().stop().destroy();
        }
        // Clears the login state that the follow test sets, so it does not carry over into the
        // next test.
        PrivetixApplication.userInfo = null;
        AccountManager.getInstance().clear();
    }

    private SearchActivity open(Intent intent) {
        ActivityController<SearchActivity> c = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        screens.add(c);
        return c.get();
    }

    private static void search(SearchActivity screen, String key) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(key);
        screen.findViewById(R.id.tv_search).performClick();
    }

    /**
     * The unchecked cast lets each caller take the view as the type it needs; a view of another
     * type fails with ClassCastException where the caller uses it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T view(int id) {
        return (T) SearchActivity.getSearchResultFragment().getView().findViewById(id);
    }

    private static int count(int id) {
        return ((AdapterView<?>) view(id)).getAdapter().getCount();
    }

    private static boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    private static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void searchFromDiscoverListsResultsRefusesEmptyKeyAndKeepsRecentKeys() {
        MainActivity main = DiscoverTabTest.startOnDiscoverTab();
        main.findViewById(R.id.btn_search).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        SearchActivity screen = open(intent);

        // An empty key only gives the toast; the loop then checks that no SearchResultFragment was
        // added.
        search(screen, "");
        assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            assertTrue(!(f instanceof SearchResultFragment));
        }

        search(screen, "小鱼");
        // The condition is rechecked after each idle until both the matched user and the four
        // videos are shown.
        waitUntil(() -> shown(R.id.lly_match_user) && count(R.id.gv_result_video) == 4);
        assertEquals("小鱼", text(R.id.tv_match_user_name));
        assertEquals("4个结果", text(R.id.tv_result_video_count));
        assertTrue(shown(R.id.rly_result_video));
        ((ViewPager) view(R.id.vp_search_result)).setCurrentItem(1);
        assertTrue(shown(R.id.rly_result_user));
        assertEquals(1, count(R.id.lv_result_user));
        // the videos of games come a moment later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // After the looper has been moved 1.6 s on, the wait polls until the three game videos are
        // listed.
        waitUntil(() -> count(R.id.gv_result_app_video) == 3);

        // A key with no results shows the empty panel, hides the matched user and clears the
        // videos left from the last search.
        search(screen, "没有这个词");
        waitUntil(() -> shown(R.id.rly_empty_result));
        assertEquals(View.GONE, view(R.id.lly_match_user).getVisibility());
        assertEquals(0, count(R.id.gv_result_video));

        closeScreens();
        // closeScreens also runs after the test, so the list is cleared here to keep these screens
        // from being torn down twice.
        screens.clear();
        SearchActivity again = open(new Intent(app, SearchActivity.class));
        again.findViewById(R.id.rb_recent_search).performClick();
        waitUntil(() -> again.getSupportFragmentManager().findFragmentByTag(RecentSearchFragment.class.getName()) != null);
        Fragment recent = again.getSupportFragmentManager().findFragmentByTag(RecentSearchFragment.class.getName());
        GridView keys = (GridView) recent.getView().findViewById(R.id.gv_list);
        // Recent keys come newest first: the no-result key, searched last, is ahead of 小鱼, and the
        // empty key was not kept, which leaves two.
        assertEquals(2, keys.getAdapter().getCount());
        assertEquals("没有这个词", keys.getAdapter().getItem(0));
        assertEquals("小鱼", keys.getAdapter().getItem(1));
    }

    @Test
    public void userResultsPageUntilTheEnd() {
        SearchActivity screen = open(new Intent(app, SearchActivity.class));
        search(screen, "粉丝");
        waitUntil(() -> count(R.id.lv_result_user) == 6);
        ((ViewPager) view(R.id.vp_search_result)).setCurrentItem(1);
        assertEquals("25个结果", text(R.id.tv_result_user_count));
        SearchResultFragment results = SearchActivity.getSearchResultFragment();
        // Six rows come per page, giving 12, 18 and 24; the last page brings only one, which
        // reaches the 25 of the count text.
        for (int expected : new int[]{12, 18, 24, 25}) {
            // The pull-up is called directly with a null view instead of through the gesture.
            results.onPullUpToRefresh(null);
            waitUntil(() -> count(R.id.lv_result_user) == expected);
        }
        // One more pull past the end shows the bottom marker and adds no rows.
        results.onPullUpToRefresh(null);
        waitUntil(() -> shown(R.id.tv_on_bottom_user));
        assertEquals(25, count(R.id.lv_result_user));
    }

    @Test
    public void gameKeyShowsMatchedGameAndMoreGamesOpenTheWholeList() throws Exception {
        DiscoverTabTest.startOnDiscoverTab();
        SearchActivity screen = open(new Intent(app, SearchActivity.class));
        search(screen, "王者荣耀");
        waitUntil(() -> shown(R.id.rly_match_game));
        assertEquals("王者荣耀", text(R.id.tv_match_game_name));
        assertEquals(2, count(R.id.gv_mobile_game));
        // The exact game name gives two games and no arrow; the shorter key below gives five games
        // with the arrow, which opens the whole list of six.
        assertEquals(View.GONE, view(R.id.iv_arrow_more).getVisibility());

        search(screen, "王者");
        waitUntil(() -> count(R.id.gv_mobile_game) == 5 && shown(R.id.iv_arrow_more));
        view(R.id.iv_arrow_more).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AllMobileGameActivity.class.getName(), intent.getComponent().getClassName());
        AllMobileGameActivity all = Robolectric.buildActivity(AllMobileGameActivity.class, intent).setup().get();
        GridView games = (GridView) all.findViewById(R.id.gv_list);
        waitUntil(() -> games.getAdapter().getCount() == 6);

        // a key with one plain video and no games: the games go, and the empty game videos that
        // come a moment later leave the video shown
        search(screen, "vlog");
        waitUntil(() -> count(R.id.gv_result_video) == 1);
        assertEquals(View.GONE, view(R.id.rly_mobile_game).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // After the 1.6 s step, the thread sleeps a second so background work can finish, and the
        // final idle delivers its result; the video panel must still be shown.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(R.id.rly_result_video));
    }

    @Test
    public void followingTheMatchedUserMarksThemFollowed() {
        DiscoverTabTest.startOnDiscoverTab();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        ((EditText) login.findViewById(R.id.et_login_account)).setText("laowang");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("wang2024");
        // Logs in through the login screen; the wait ends once that screen is finishing, which
        // marks the login as done.
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);

        SearchActivity screen = open(new Intent(app, SearchActivity.class));
        search(screen, "阿狸");
        waitUntil(() -> shown(R.id.lly_match_user));
        view(R.id.lly_make_fans).performClick();
        // The follow makes isIdol true for the matched user's id 10002, and the follow icon then
        // shows the followed drawable.
        waitUntil(() -> AccountManager.getInstance().isIdol("10002"));
        assertEquals(R.drawable.ic_promine_praise_true,
                shadowOf(((ImageView) view(R.id.iv_result_user_feng)).getDrawable()).getCreatedFromResId());
    }
}
