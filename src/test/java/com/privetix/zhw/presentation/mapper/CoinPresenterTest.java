/*
 * Tests the coin badge against the backend store. login waits for the startup install scan and
 * then logs in through UserManager. device waits until that login has tied this device's server
 * record to the account. One test seeds a claimable pool and claims it through the dialog; the
 * other has nothing to claim. login is public static and is also used by InstallScanTest and
 * PhoneBindPresenterTest.
 */
package com.privetix.zhw.presentation.mapper;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.MvpActivity;
import com.privetix.android.lib.mvp.base.UserManager;
import com.privetix.android.lib.mvp.entity.UserInfo;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.CoinTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * The coin badge (Z5): the coins the device may claim, the claim into the account, the balance.
 */
public class CoinPresenterTest extends CoinTest {

    /** Logs in to the module once the install scan of the app's start is over. */
    public static void login(String bid, String nickname) throws Exception {
        // startScanDone idles the main looper for a second and waits for the scan's saved list, so
        // the login happens after the startup scan.
        com.privetix.zhw.application.scangame.InstallScanTest.startScanDone();
        UserManager.getInstance().login(new UserInfo(new JSONObject().put("bid", bid).put("nickname", nickname)));
    }

    /** The device on the server, once the login has moved its coins into the account. */
    static JsonObject device() {
        String deviceId = SimUtil.getDeviceId(RuntimeEnvironment.getApplication());
        // Polls until the device record exists and carries a bid. It returns the store's own
        // JsonObject, so an addProperty on the result changes the store itself.
        waitUntil(() -> Backend.store.object("coin_devices").has(deviceId)
                && Backend.store.object("coin_devices").getAsJsonObject(deviceId).has("bid"));
        return Backend.store.object("coin_devices").getAsJsonObject(deviceId);
    }

    static int points(String bid) {
        // Reads the account's server balance; a missing account throws instead of returning a
        // default.
        return Backend.store.object("coin_accounts").getAsJsonObject(bid).get("point").getAsInt();
    }

    @Test
    public void claimingTheBadgesCoinsRaisesTheBalance() throws Exception {
        login("10002", "阿狸");
        // The pool is seeded after the login; the badge text then shows it as "+120".
        device().addProperty("pool", 120);
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        CoinPresenter presenter = activity.getAppComponent().coinPresenter();
        waitUntil(() -> "+120".contentEquals(presenter.coinText.getText()));
        activity.onCheckedChanged(null, AppResources.id.rb_my_zone);

        presenter.coinText.performClick();
        // The claim is confirmed through the dialog button with id simple_dialog_cancel.
        ShadowDialog.getLatestDialog().findViewById(AppResources.id.simple_dialog_cancel).performClick();

        // The expected 150 is the account's 30 (the balance the second test sees untouched) plus
        // the claimed 120. Both the server and the label are polled because the claim completes
        // asynchronously.
        waitUntil(() -> points("10002") == 150 && "150".contentEquals(
                ((TextView) activity.findViewById(AppResources.id.tv_my_coin_count)).getText()));
        assertEquals("+120", ShadowToast.getTextOfLatestToast());
        // After the claim the toast shows the claimed amount, the badge is empty, and
        // UserManager's points match the server.
        assertEquals("", presenter.coinText.getText().toString());
        assertEquals(150, UserManager.getInstance().getPoints());
    }

    @Test
    public void withNothingToClaimTheBadgeSaysSo() throws Exception {
        login("10002", "阿狸");
        // The result is unused; the call only waits for the login's coin move before the badge is
        // read. No pool is seeded, so the dialog reports nothing to claim and the balance stays at
        // 30.
        device();
        MvpActivity activity = Robolectric.buildActivity(MvpActivity.class).setup().get();
        CoinPresenter presenter = activity.getAppComponent().coinPresenter();
        presenter.coinText.performClick();
        TextView title = ShadowDialog.getLatestDialog().findViewById(AppResources.id.simple_dialog_title);
        assertEquals("当前无奖励可领!", title.getText().toString());
        assertEquals(30, points("10002"));
    }
}
