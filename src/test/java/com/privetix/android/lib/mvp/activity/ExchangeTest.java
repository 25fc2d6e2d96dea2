/*
 * Tests the coin store against the backend store. It covers exchanging a virtual item, a card-key
 * item and a physical item, and refusing exchanges when the balance is too low, each checked
 * through the balance and the order the exchange writes. login sets the current user directly on
 * UserManager, and points, product and lastOrder read coin_accounts, coin_products and coin_orders
 * from the backend. clickFirstHotItem, dialogTitle and allGrid drive and read the UI. Each
 * exchange test for 10001 starts from 1000 coins, so the prices follow: 501 costs 100, 503 costs
 * 200 and 502 costs 300.
 */
package com.privetix.android.lib.mvp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.MerchandiseEntity;
import com.privetix.android.lib.mvp.entity.UserInfo;
import com.privetix.zhw.CoinTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

/**
 * The store and its exchanges (Z6): a virtual item, a card key, a physical item over two screens,
 * and exchanges refused for too few coins. Coins only.
 */
public class ExchangeTest extends CoinTest {

    static void login(String bid) throws Exception {
        // Logs in without the login screen; the nickname is u followed by the bid, so 10001
        // becomes u10001.
        UserManager.getInstance().login(new UserInfo(new JSONObject().put("bid", bid).put("nickname", "u" + bid)));
    }

    static int points(String bid) {
        // Reads the balance from the backend, so it reflects what the server charged, not what a
        // screen shows.
        return Backend.store.object("coin_accounts").getAsJsonObject(bid).get("point").getAsInt();
    }

    static MerchandiseEntity product(String id) throws Exception {
        // Linear search by id; an unknown id fails the test at once instead of passing null on.
        for (JsonElement e : Backend.store.array("coin_products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                // The stored Gson element is reparsed with org.json because MerchandiseEntity is
                // built from a JSONObject.
                return new MerchandiseEntity(new JSONObject(e.toString()));
            }
        }
        throw new AssertionError("no product " + id);
    }

    static JsonObject lastOrder() {
        com.google.gson.JsonArray orders = Backend.store.array("coin_orders");
        // Orders are appended, so the last element is the one the exchange just made; an empty
        // array makes get throw.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    /** Opens the store's hot tab and clicks its first item. */
    static Intent clickFirstHotItem(MvpActivity activity) {
        // Switches to the store page with the id of its radio button.
        activity.onCheckedChanged(null, AppResources.id.rb_mall_page);
        waitUntil(() -> {
            GridView grid = activity.findViewById(AppResources.id.grid);
            // The hot tab holds 3 products once loaded; the grid and its adapter may not exist
            // yet, hence the null checks.
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 3;
        });
        GridView grid = activity.findViewById(AppResources.id.grid);
        View item = grid.getAdapter().getView(0, null, grid);
        // The click either starts a confirm screen or, when the balance is short, shows a dialog
        // and starts nothing, so the result may be null.
        grid.performItemClick(item, 0, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The title of the last message dialog shown (the loading popup is not one). */
    static String dialogTitle() {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Searched newest first; dialogs without a simple_dialog_title view are skipped, and null
        // means that no such dialog has been shown.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView title = shown.get(i).findViewById(AppResources.id.simple_dialog_title);
            if (title != null) {
                return title.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void aVirtualItemIsExchangedForCoins() throws Exception {
        login("10001");
        MvpActivity store = Robolectric.buildActivity(MvpActivity.class).setup().get();
        // User 10001 starts with 1000 coins, loaded before the click that the store checks against
        // the balance.
        waitUntil(() -> UserManager.getInstance().getPoints() == 1000);
        Intent confirm = clickFirstHotItem(store);
        assertEquals(ConfirmVirtualEntityExchangeActivity.class.getName(), confirm.getComponent().getClassName());

        ConfirmVirtualEntityExchangeActivity activity =
                Robolectric.buildActivity(ConfirmVirtualEntityExchangeActivity.class, confirm).setup().get();
        // The balance is shown with a thousands separator, so 1000 reads as 1,000.
        waitUntil(() -> "1,000".contentEquals(activity.coinCountView.getText()));
        activity.confirmButton.performClick();
        waitUntil(() -> "兑换成功!".equals(dialogTitle()));
        // Product 501 costs 100, so 1000 − 100 = 900.
        assertEquals(900, points("10001"));
        assertEquals("501", lastOrder().get("productId").getAsString());
        assertEquals("10001", lastOrder().get("bid").getAsString());
    }

    @Test
    public void aCardKeyIsShownAfterItsExchange() throws Exception {
        login("10001");
        // The confirm screen reads the product and an appId from these extras, so it can be opened
        // without going through the store.
        Intent intent = new Intent().putExtra("MerchandiseEntity", product("503")).putExtra("appId", "0");
        ConfirmVirtualEntityExchangeActivity activity =
                Robolectric.buildActivity(ConfirmVirtualEntityExchangeActivity.class, intent).setup().get();
        waitUntil(() -> "1,000".contentEquals(activity.coinCountView.getText()));
        activity.confirmButton.performClick();
        // The card key shows in its own dialog, found by its tv_kahao view rather than by a title.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(AppResources.id.tv_kahao) != null);
        TextView key = ShadowDialog.getLatestDialog().findViewById(AppResources.id.tv_kahao);
        assertEquals("CARD-0001-AAAA", key.getText().toString());
        // Product 503 costs 200, so 1000 − 200 = 800.
        assertEquals(800, points("10001"));
    }

    @Test
    public void aPhysicalItemTakesTwoScreensAndKeepsTheReceiver() throws Exception {
        login("10001");
        // The store screen is built so that the user's points load; the test waits for them before
        // opening the confirm screens.
        Robolectric.buildActivity(MvpActivity.class).setup();
        waitUntil(() -> UserManager.getInstance().getPoints() == 1000);
        Intent intent = new Intent().putExtra("MerchandiseEntity", product("502")).putExtra("appId", "0");
        ConfirmRealEntityExchangeActivity first =
                Robolectric.buildActivity(ConfirmRealEntityExchangeActivity.class, intent).setup().get();
        EditText address = first.findViewById(AppResources.id.et_address);
        // The address field is filled asynchronously for this user, while the phone number is
        // typed in by the test.
        waitUntil(() -> "示例市示例路1号".contentEquals(address.getText()));
        first.phoneInput.setText("13800138009");
        first.findViewById(AppResources.id.btn_ok).performClick();
        // The first screen collects the receiver and then starts the second, which places the
        // order.
        Intent second = shadowOf(first).getNextStartedActivity();
        assertEquals(ConfirmRealEntityExchange2ndActivity.class.getName(), second.getComponent().getClassName());

        ConfirmRealEntityExchange2ndActivity confirm =
                Robolectric.buildActivity(ConfirmRealEntityExchange2ndActivity.class, second).setup().get();
        confirm.okButton.performClick();
        waitUntil(() -> "兑换成功".equals(dialogTitle()));
        // Product 502 costs 300, so 1000 − 300 = 700, and the order keeps the phone and address
        // from the first screen.
        assertEquals(700, points("10001"));
        assertEquals("13800138009", lastOrder().get("receiverPhone").getAsString());
        assertEquals("示例市示例路1号", lastOrder().get("receiverAddress").getAsString());
    }

    @Test
    public void tooFewCoinsAreRefusedInTheStoreAndByTheServer() throws Exception {
        login("10002");
        MvpActivity store = Robolectric.buildActivity(MvpActivity.class).setup().get();
        // User 10002 has 30 coins, too few for the first hot item, so the store refuses locally
        // and starts no screen.
        waitUntil(() -> UserManager.getInstance().getPoints() == 30);
        assertNull(clickFirstHotItem(store));
        assertEquals("余额不足", dialogTitle());

        // Opening the confirm screen directly skips the store's check, so the refusal must come
        // from the server, and the balance stays at 30.
        Intent intent = new Intent().putExtra("MerchandiseEntity", product("501")).putExtra("appId", "0");
        ConfirmVirtualEntityExchangeActivity activity =
                Robolectric.buildActivity(ConfirmVirtualEntityExchangeActivity.class, intent).setup().get();
        activity.confirmButton.performClick();
        waitUntil(() -> "兑换失败！".equals(dialogTitle()));
        assertEquals(30, points("10002"));
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Clicks the ensure button of the newest dialog that has one, which closes the failure
        // dialog; after that the confirm button must be enabled again for another try.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).findViewById(AppResources.id.simple_dialog_ensure) != null) {
                shown.get(i).findViewById(AppResources.id.simple_dialog_ensure).performClick();
                break;
            }
        }
        assertTrue(activity.confirmButton.isEnabled());
    }

    @Test
    public void theStoresAllTabPagesAsItScrolls() throws Exception {
        // Runs without logging in.
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        activity.onCheckedChanged(null, AppResources.id.rb_mall_page);
        waitUntil(() -> activity.findViewById(AppResources.id.rbtn_all) != null);
        ((android.widget.RadioButton) activity.findViewById(AppResources.id.rbtn_all)).setChecked(true);
        waitUntil(() -> {
            // The all tab's first page holds 6 products, more than the hot tab's 3, which is how
            // allGrid tells the two grids apart.
            GridView grid = allGrid(activity);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 6;
        });
        GridView grid = allGrid(activity);
        // The grid's scroll listener is a private AbsListView field, so it is read by reflection
        // and called by hand to simulate scrolling.
        java.lang.reflect.Field field = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        field.setAccessible(true);
        android.widget.AbsListView.OnScrollListener scroll = (android.widget.AbsListView.OnScrollListener) field.get(grid);
        // First visible 0, 6 visible and 6 in total puts the last item on screen; the idle state
        // then loads the next page of 6, making 12.
        scroll.onScroll(grid, 0, 6, 6);
        scroll.onScrollStateChanged(grid, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitUntil(() -> grid.getAdapter().getCount() == 12);
        // The twelfth product's name ends in 12, so the second page follows the first in order.
        assertEquals("兑换商品12", ((MerchandiseEntity) grid.getAdapter().getItem(11)).name);
    }

    /** The store pager's second page: the grid holding every product. */
    static GridView allGrid(MvpActivity activity) {
        // Searches the pager's children for a grid with more than 3 items and returns null until
        // the all grid has loaded.
        android.support.v4.view.ViewPager pager = activity.findViewById(AppResources.id.pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = pager.getChildAt(i).findViewById(AppResources.id.grid);
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 3) {
                return grid;
            }
        }
        return null;
    }
}
