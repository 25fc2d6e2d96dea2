/*
 * Checks the record screens against the seeded backend. ExchangeTest.login first signs in a seeded
 * user, and each activity then loads its list asynchronously. The test waits for exactly one row
 * before reading its text views. Without a login, the exchange screen shows a toast instead of a
 * list.
 */
package com.privetix.android.lib.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.zhw.CoinTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's records (Z8): exchange records with their detail, the task log, and both refused to
 * a logged-out user.
 */
public class MyRecordsTest extends CoinTest {

    @Test
    public void exchangeRecordsListAndOpen() throws Exception {
        ExchangeTest.login("10003");
        MyExchangeActivity activity = Robolectric.buildActivity(MyExchangeActivity.class).setup().get();
        // The adapter field is only set once the records arrive, so the wait checks that it exists
        // as well as that it holds one row.
        waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == 1);
        View row = activity.adapter.getView(0, null, activity.listView);
        assertEquals("100示例币充值卡", ((TextView) row.findViewById(AppResources.id.tv_merchandise_name)).getText().toString());

        // a tap on the list's header opens nothing
        activity.onItemClick(activity.listView, row, 0, 0);
        // No dialog after position 0 shows that header positions open nothing.
        assertNull(ShadowDialog.getLatestDialog());
        // Positions count the list's headers, so the first record sits at getHeaderViewsCount();
        // the dialog it opens is titled with the merchandise name.
        activity.onItemClick(activity.listView, row, activity.listView.getHeaderViewsCount(), 0);
        TextView title = ShadowDialog.getLatestDialog().findViewById(AppResources.id.simple_dialog_title);
        assertEquals("100示例币充值卡", title.getText().toString());
    }

    @Test
    public void missionsListTheTaskLog() throws Exception {
        ExchangeTest.login("10003");
        MyMissionActivity activity = Robolectric.buildActivity(MyMissionActivity.class).setup().get();
        // This screen sets its adapter directly on the list view, so the wait reads it from
        // listView instead of a field.
        waitUntil(() -> activity.listView.getAdapter() != null && activity.listView.getAdapter().getCount() == 1);
        View row = activity.listView.getAdapter().getView(0, null, activity.listView);
        assertEquals("三国志战略", ((TextView) row.findViewById(AppResources.id.tv_mission_title)).getText().toString());
        assertEquals("+80", ((TextView) row.findViewById(AppResources.id.tv_adward_coin_number)).getText().toString());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        Robolectric.buildActivity(MyExchangeActivity.class).setup();
        // Idling the main looper runs the posted work that raises the toast, which would otherwise
        // not have appeared yet.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
    }
}
