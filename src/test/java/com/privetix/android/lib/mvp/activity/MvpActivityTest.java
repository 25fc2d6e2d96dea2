/*
 * Drives the module's main activity under Robolectric and checks which pager tab is shown and
 * which activities it starts. Each test builds MvpActivity, then uses the base test's waitUntil to
 * wait out asynchronous loads. homeGrid is the shared helper that blocks until the home grid is
 * shown with an adapter, so the home tests can read rows through adapter.getView. The login test
 * passes the intent the module fired to the app's LoginActivity. It then pauses and resumes the
 * module before polling the coin label.
 */
package com.privetix.android.lib.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.LoginActivityTest;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.UserInfo;
import com.privetix.zhw.presentation.activity.GameDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.privetix.zhw.CoinTest;

/**
 * The module's start (Z1) and its home tab (Z2), as a user opens them from the launcher entry.
 */
public class MvpActivityTest extends CoinTest {

    /**
     * Polls until the grid exists, is shown and has an adapter, then looks it up again; returning
     * any earlier could hand callers a null view or one without an adapter.
     */
    static AdapterView<?> homeGrid(MvpActivity activity) {
        waitUntil(() -> {
            View grid = activity.findViewById(AppResources.id.ptr_staggereGridView_base);
            return grid != null && grid.isShown() && ((AdapterView<?>) grid).getAdapter() != null;
        });
        return (AdapterView<?>) activity.findViewById(AppResources.id.ptr_staggereGridView_base);
    }

    @Test
    public void startsWithFourTabsAndLoginGoesToTheAppsLoginScreen() {
        // setup() runs create, start and resume, so the pager and its adapter exist before the tab
        // count is read.
        ActivityController<MvpActivity> started = Robolectric.buildActivity(MvpActivity.class).setup();
        MvpActivity activity = started.get();
        assertEquals(4, activity.viewPager.getAdapter().getCount());

        // The RadioGroup argument is null because only the checked id is used; the mall button
        // selects page index 2.
        activity.onCheckedChanged(null, AppResources.id.rb_mall_page);
        assertEquals(2, activity.viewPager.getCurrentItem());

        // With no user logged in, requireLogin starts the login screen instead of calling onLogin,
        // which is left empty; that intent is what getNextStartedActivity returns.
        UserManager.getInstance().requireLogin(new UserManager.LoginHandler(activity) {
            @Override
            public void onLogin(UserInfo userInfo) {
            }
        });
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.privetix.android.activity.LoginActivity", login.getComponent().getClassName());

        // The app's login, in a process started from this entry, gives the module the user's coins.
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Waiting until the login screen is finishing makes sure the login has gone through before
        // the module is looked at again.
        LoginActivityTest.enterAndLogin(screen, "xiaoyu", "fish2024");
        waitUntil(screen::isFinishing);
        // The pause and resume bring the module back to the front, as returning from the login
        // screen would, before the coin label is polled.
        started.pause().resume();
        // The label is polled rather than read once because the coins arrive asynchronously; the
        // expected text carries a thousands separator.
        waitUntil(() -> "1,000".equals(((TextView) activity.findViewById(AppResources.id.tv_my_coin_count)).getText().toString()));
    }

    @Test
    public void homeShowsProductsAndGamesAndOpensThem() {
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        AdapterView<?> grid = homeGrid(activity);
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        // title, product row, "more", then the six recommended games of the seed
        assertEquals(9, adapter.getCount());

        // Row 1 holds the hot products; tapping its first product image switches the pager to the
        // mall tab at index 2.
        View productRow = adapter.getView(1, null, (ViewGroup) grid);
        productRow.findViewById(AppResources.id.iv_recommend_part2_item1).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());

        // Row 2 is the "more" row, whose link switches to the money tab at index 1.
        View more = adapter.getView(2, null, (ViewGroup) grid);
        more.findViewById(AppResources.id.tv_recommend_coin_game_more).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());

        // Row 3 is the first recommended game, and a tap on its title starts GameDetailActivity.
        View game = adapter.getView(3, null, (ViewGroup) grid);
        android.widget.TextView title = game.findViewById(AppResources.id.tv_mission_title);
        assertEquals("星际远征", title.getText().toString());
        title.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void withoutHotProductsEveryRecommendedGameIsListed() {
        // Setting status "1" on every seeded coin product, before the activity loads, is what
        // leaves the home without hot products.
        for (com.google.gson.JsonElement e : backend.Backend.store.array("coin_products")) {
            e.getAsJsonObject().addProperty("status", "1");
        }
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        AdapterView<?> grid = homeGrid(activity);
        ListAdapter adapter = (ListAdapter) grid.getAdapter();
        // Seven rows, the title and the six games: the product and "more" rows are gone, so games
        // run from row 1 to row 6.
        assertEquals(7, adapter.getCount());
        View first = adapter.getView(1, null, (ViewGroup) grid);
        assertEquals("星际远征", ((android.widget.TextView) first.findViewById(AppResources.id.tv_mission_title)).getText().toString());
        View last = adapter.getView(6, null, (ViewGroup) grid);
        assertEquals("梦幻西游记", ((android.widget.TextView) last.findViewById(AppResources.id.tv_mission_title)).getText().toString());
    }
}
