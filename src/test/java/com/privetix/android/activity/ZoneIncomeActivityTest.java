/*
 * Checks the income screen against the zone_income records in the Backend store: the month total,
 * which of the detail and apply sections shows, and the graph's series. Each test starts the app,
 * logs in and waits for incomeBean before reading views.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import backend.Backend;
import support.AppTest;

/** My income, counted up, with the months on the graph; without star income, the way to it. */
public class ZoneIncomeActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    static String text(ZoneIncomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeCountsUpToTheStoredTotalAndShowsItsParts() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneIncomeActivity income = Robolectric.buildActivity(ZoneIncomeActivity.class).setup().get();
        waitUntil(() -> income.incomeBean != null);
        // The total counts up on screen, so the clock is moved 600 ms for it to reach the stored
        // 128.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("128.5", text(income, R.id.tv_income_month_total));
        assertEquals(View.VISIBLE, income.findViewById(R.id.ll_income_detail).getVisibility());
        assertEquals("其中录制达人收益：30 元", text(income, R.id.tv_income_sydr));
        assertEquals(1, income.graphView.getSeries().size());
    }

    @Test
    public void aSmallIncomeWithoutStarPartShowsHowToGetIt() {
        LoginActivityTest.logIn("laowang", "wang2024");
        // laowang has no seeded income, so a record is added with a zero star part and no months.
        // That makes the screen show the apply section instead of the detail.
        JsonObject in = new JsonObject();
        in.addProperty("bid", "10003");
        in.addProperty("monthTotal", 12.5);
        in.addProperty("sydrIncome", "0");
        in.add("months", new com.google.gson.JsonArray());
        Backend.store.array("zone_income").add(in);
        ZoneIncomeActivity income = Robolectric.buildActivity(ZoneIncomeActivity.class).setup().get();
        waitUntil(() -> income.incomeBean != null);
        assertEquals("12.5", text(income, R.id.tv_income_month_total));
        assertEquals(View.VISIBLE, income.findViewById(R.id.ll_income_apply).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.ll_income_detail).getVisibility());
    }
}
