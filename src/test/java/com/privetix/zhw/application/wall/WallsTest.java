/*
 * Checks both offer walls end to end. It waits until both wall instances have games, opens the
 * make-money tab and refreshes the all-games list until one game from each wall shows up. Each
 * game is then clicked through Walls.handleClick. The DianRu click is confirmed by a jump event
 * the backend store records. The YouMi click is confirmed by the activity it starts once the main
 * looper has been idled.
 */
package com.privetix.zhw.application.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.android.lib.mvp.adapter.RecommendGameAdapter;
import com.privetix.android.lib.mvp.fragment.MoneyFragmentTest;
import com.privetix.android.lib.mvp.views.AutoListView;
import com.privetix.zhw.CoinTest;
import com.privetix.zhw.domain.bean.GameEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.Backend;

/**
 * The offer walls (Z11): the YouMi and DianRu stand-in SDKs load their offers, which fill the wall
 * games of the lists; opening a wall game goes through its wall.
 */
public class WallsTest extends CoinTest {

    /**
     * Linear search of the adapter's current data by app name. It returns null while the name is
     * absent, which the waitUntil conditions below rely on.
     */
    static GameEntity named(RecommendGameAdapter adapter, String name) {
        for (GameEntity game : adapter.getData()) {
            if (name.equals(game.getAppName())) {
                return game;
            }
        }
        return null;
    }

    @Test
    public void wallOffersFillTheirGamesAndOpenThroughTheWall() {
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        // getGames is null until a wall has loaded, so two non-null lists mean both loads are
        // done.
        waitUntil(() -> Walls.wallInstances.get(Walls.Wall.YOUMI).getGames() != null
                && Walls.wallInstances.get(Walls.Wall.DIANRU).getGames() != null);

        activity.onCheckedChanged(null, AppResources.id.rb_make_money_page);
        AutoListView list = activity.findViewById(AppResources.id.lv_all_games);
        // A refresh makes the list load again after the walls have their games, so the wall
        // entries can appear in it.
        list.triggerRefresh();
        waitUntil(() -> named(MoneyFragmentTest.adapterOf(list), "有米星球") != null
                && named(MoneyFragmentTest.adapterOf(list), "点入消除") != null);

        GameEntity dianru = named(MoneyFragmentTest.adapterOf(list), "点入消除");
        assertTrue(Walls.handleClick(activity, dianru));
        waitUntil(() -> {
            // Only the first "jump" event decides the result: if its adid differs, the lambda
            // returns false and the polling goes on.
            for (JsonElement e : Backend.store.array("coin_wall_events")) {
                if ("jump".equals(e.getAsJsonObject().get("event").getAsString())) {
                    return "dr-7001".equals(e.getAsJsonObject().get("adid").getAsString());
                }
            }
            return false;
        });

        GameEntity youmi = named(MoneyFragmentTest.adapterOf(list), "有米星球");
        assertTrue(Walls.handleClick(activity, youmi));
        // Five seconds of main-looper time let delayed steps of the YouMi click run before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://m.portal.example/zuihuiwan/apk/com.example.youmi1.apk", offer.getDataString());
    }
}
