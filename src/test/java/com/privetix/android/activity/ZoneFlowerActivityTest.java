/*
 * Checks the flower screen against the Backend store. The list header shows the stored flower
 * count and its coin value. Exchanging goes through a confirm dialog and then a result dialog, and
 * flowers sent with GiftSender lower the stock. Every test starts the app in the @Before method
 * and logs in as one user; reads go through headerView because the counts sit in the list header.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.tools.GiftSender;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import backend.Store;
import support.AppTest;

/** My flowers, their exchange for coins and its history. */
public class ZoneFlowerActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    static String text(ZoneFlowerActivity activity, int id) {
        return ((TextView) activity.headerView.findViewById(id)).getText().toString();
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /**
     * Reads the server's flower count for a bid from the zone_flowers rows, bypassing the screen.
     */
    static int storedFlowers(String bid) {
        return Store.find(Backend.store.array("zone_flowers"), "bid", bid).get("flower").getAsInt();
    }

    @Test
    public void exchangingFlowersPaysTheCoinsAndListsTheExchange() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneFlowerActivity flower = Robolectric.buildActivity(ZoneFlowerActivity.class).setup().get();
        // Waits for both the count and the one history entry, since the two arrive separately. The
        // seeded 250 flowers show as 25 coins, ten flowers to a coin.
        waitUntil(() -> "250".equals(text(flower, R.id.tv_flower_count)) && flower.flowerHistoryList.size() == 1);
        assertEquals("可兑换 25 爱拍币", text(flower, R.id.tv_flower_money));
        assertEquals(20, flower.flowerItemAdapter.getCount());

        flower.headerView.findViewById(R.id.btn_flower_exchange).performClick();
        assertEquals("用 250 朵花兑换 25 爱拍币？", dialogText(R.id.action_dialog_content));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.action_dialog_confirm).performClick();
        // The result dialog is a new one, so the wait requires a dialog other than confirm that is
        // showing and carries the success title.
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing()
                && "领奖成功".equals(dialogText(R.id.action_dialog_title)));
        assertEquals("获得爱拍币：25", dialogText(R.id.action_dialog_content));
        assertEquals(0, storedFlowers("10001"));
        // The wallet now includes the 25 coins and the flower stock is emptied.
        assertEquals(525, VideoDetailTest.balance("video_wallets", "10001", "coin"));

        // Either button reloads the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_cancel).performClick();
        // The reload puts the new exchange first in the history, with its 25 coins and status 1.
        waitUntil(() -> "0".equals(text(flower, R.id.tv_flower_count)) && flower.flowerHistoryList.size() == 2);
        assertEquals(25, flower.flowerHistoryList.get(0).getNum());
        assertEquals(1, flower.flowerHistoryList.get(0).getStatus());
    }

    @Test
    public void underAHundredFlowersTheServerRefusesAndTheLimitIsShown() {
        LoginActivityTest.logIn("laowang", "wang2024");
        ZoneFlowerActivity flower = Robolectric.buildActivity(ZoneFlowerActivity.class).setup().get();
        // flowerHome being set means the reply has been handled, so the fresh-user notice can be
        // checked.
        waitUntil(() -> "60".equals(text(flower, R.id.tv_flower_count)) && flower.flowerHome != null);
        assertEquals(View.VISIBLE, flower.headerView.findViewById(R.id.tv_flower_fresh).getVisibility());

        flower.headerView.findViewById(R.id.btn_flower_exchange).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.action_dialog_confirm).performClick();
        // The refusal comes from the server, not a local check, so the test waits for the dialog
        // it raises; the stored 60 flowers stay untouched.
        waitUntil(() -> ShadowDialog.getLatestDialog() != confirm && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("花朵满100朵才可以兑换哦~", dialogText(R.id.action_dialog_content));
        assertEquals(60, storedFlowers("10003"));
    }

    @Test
    public void flowersSentOnTheVideoScreenLeaveMyStock() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneFlowerActivity before = Robolectric.buildActivity(ZoneFlowerActivity.class).setup().get();
        waitUntil(() -> "250".equals(text(before, R.id.tv_flower_count)));
        GiftSender sender = new GiftSender();
        // A no-op listener is set, since only the stored stock matters here.
        sender.setRewardListener((position, count, name, small, big, pos, price) -> { });
        // Sends 20 flowers, so the stock drops from 250 to 230, which the new screen shows as 23
        // coins.
        sender.sendFlower(before, "5001", "10002", "20", 0, "鲜花", 0);
        waitUntil(() -> storedFlowers("10001") == 230);

        ZoneFlowerActivity after = Robolectric.buildActivity(ZoneFlowerActivity.class).setup().get();
        waitUntil(() -> "230".equals(text(after, R.id.tv_flower_count)));
        assertEquals("可兑换 23 爱拍币", text(after, R.id.tv_flower_money));
    }
}
