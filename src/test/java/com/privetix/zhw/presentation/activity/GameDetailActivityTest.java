/*
 * Exercises the game detail screen with games taken from the backend's seeded "coin_games" array.
 * One test opens a game and waits in turn for its header, the task list, the description tab and
 * the help page shown in RuleActivity. The other starts the game with appId 114 through
 * GameDetailActivity.start and expects a toast and no started activity.
 */
package com.privetix.zhw.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.RuleActivity;
import com.privetix.zhw.CoinTest;
import com.privetix.zhw.domain.bean.GameEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * A game's detail (Z4): header, tasks, introduction, the help page; an offline game does not open.
 */
public class GameDetailActivityTest extends CoinTest {

    /**
     * Maps the entry with the matching appId onto GameEntity with Gson, so the Intent extra holds
     * what the backend holds. An unknown id fails the test with an AssertionError instead of
     * returning null.
     */
    public static GameEntity seededGame(String appId) {
        for (com.google.gson.JsonElement e : Backend.store.array("coin_games")) {
            if (e.getAsJsonObject().get("appId").getAsString().equals(appId)) {
                return new Gson().fromJson(e, GameEntity.class);
            }
        }
        throw new AssertionError("no game " + appId);
    }

    @Test
    public void showsHeaderTasksIntroductionAndHelp() {
        Intent intent = new Intent().putExtra("gameEntity", seededGame("101"));
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        TextView name = activity.findViewById(AppResources.id.game_name);
        // The header is filled asynchronously, so the name is polled; contentEquals compares the
        // CharSequence without converting it.
        waitUntil(() -> "星际远征".contentEquals(name.getText()));
        assertEquals("+60", ((TextView) activity.findViewById(AppResources.id.game_awards)).getText().toString());

        ListView tasks = (ListView) activity.taskFragment.getView();
        // The adapter is set asynchronously; five rows are expected, and the first group's title
        // states its own task count.
        waitUntil(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 5);
        assertEquals("普通任务(2个)", activity.taskFragment.getTasks().get(0).getTitle());

        activity.onCheckedChanged(null, AppResources.id.rb_game_desc);
        // Idling runs what the tab switch posted to the main looper, so the introduction view
        // exists before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView intro = activity.findViewById(AppResources.id.introduction);
        assertTrue(intro.getText().toString().contains("星际远征"));

        // The view argument is not needed, so null is passed; the help Intent targets
        // RuleActivity, whose rule text is then polled because it loads asynchronously.
        activity.onHelpClick(null);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(RuleActivity.class.getName(), help.getComponent().getClassName());
        RuleActivity rules = Robolectric.buildActivity(RuleActivity.class, help).setup().get();
        TextView rule = rules.findViewById(AppResources.id.tv_rule);
        waitUntil(() -> rule.getText().toString().contains("金币规则"));
    }

    @Test
    public void anOfflineGameShowsANoticeInsteadOfItsDetail() {
        // Started with the application context; idling runs any posted work, after which only a
        // toast should be left and no activity queued.
        GameDetailActivity.start(org.robolectric.RuntimeEnvironment.getApplication(), seededGame("114"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
