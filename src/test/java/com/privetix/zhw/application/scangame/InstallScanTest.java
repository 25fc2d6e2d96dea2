/*
 * Covers the install scan on top of CoinTest's reset module. Helpers install packages into the
 * shadow package manager, wait for the startup scan to finish, and take the next started coin
 * dialog. The first test checks the dialog a logged-out device gets for a newly installed game.
 * The second checks that coins seeded on the device move into the account at login. Both read the
 * backend's store. The helpers are public static, and CoinPresenterTest.login calls startScanDone.
 */
package com.privetix.zhw.application.scangame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.android.lib.mvp.activity.RuleActivity;
import com.privetix.android.lib.mvp.util.SimUtil;
import com.privetix.zhw.CoinTest;
import com.privetix.zhw.ZhwApp;
import com.privetix.zhw.presentation.activity.DialogGotCoinActivity;
import com.privetix.zhw.presentation.mapper.CoinPresenterTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The install scan (Z9): installed games found and uploaded, their coins offered in the coin
 * dialog, and moved into the account at login.
 */
public class InstallScanTest extends CoinTest {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static void install(String packageName) {
        // Only packageName is set; that is enough for the shadow package manager to list the
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    public static Intent nextCoinDialog() {
        waitUntil(() -> {
            // peek leaves the queue untouched while polling; the dialog Intent is consumed only
            // once it is known to be next.
            Intent next = shadowOf(app()).peekNextStartedActivity();
            return next != null && DialogGotCoinActivity.class.getName().equals(next.getComponent().getClassName());
        });
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The app starts the first scan a second after it is created. */
    public static void startScanDone() {
        // Advancing the main looper by one second runs the delayed first scan. The wait then lasts
        // until the scan has saved "package_list" in the "game_install_task" preferences.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitUntil(() -> app().getSharedPreferences("game_install_task", 0).contains("package_list"));
    }

    @Test
    public void anInstalledGameIsFoundAndItsCoinsOffered() {
        Robolectric.buildActivity(RuleActivity.class).setup();
        startScanDone();
        install("com.example.game3");
        // This scan runs after the startup scan and sees the new package. With nobody logged in,
        // the dialog carries an empty bid and maxCoins 80.
        ZhwApp.getInstance().getScanGameManager().scanApp();

        Intent dialog = nextCoinDialog();
        assertEquals(80, dialog.getIntExtra("maxCoins", 0));
        assertEquals("", dialog.getStringExtra("bid"));

        DialogGotCoinActivity activity = Robolectric.buildActivity(DialogGotCoinActivity.class, dialog).setup().get();
        TextView title = activity.findViewById(AppResources.id.get_coin_dialog_title);
        assertEquals("恭喜你!获得80金币！", title.getText().toString());
        // Logged out, the not-logged-in layout is visible, and its login button opens the login
        // activity by class name.
        assertEquals(View.VISIBLE, activity.findViewById(AppResources.id.ll_layout_not_login).getVisibility());
        activity.findViewById(AppResources.id.get_coin_dialog_ensure_login).performClick();
        assertEquals("com.privetix.android.activity.LoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggingInMovesTheDevicesCoinsIntoTheAccount() throws Exception {
        Robolectric.buildActivity(RuleActivity.class).setup();
        startScanDone();
        String deviceId = SimUtil.getDeviceId(app());
        // Seeds a pool of 70 on this device's server record. After login the dialog carries the
        // account's bid and 70, and the account's point field reads 70.
        Backend.store.object("coin_devices").getAsJsonObject(deviceId).addProperty("pool", 70);

        CoinPresenterTest.login("10003", "老王");
        Intent dialog = nextCoinDialog();
        assertEquals("10003", dialog.getStringExtra("bid"));
        assertEquals(70, dialog.getIntExtra("maxCoins", 0));
        assertEquals(70, Backend.store.object("coin_accounts").getAsJsonObject("10003").get("point").getAsInt());

        DialogGotCoinActivity activity = Robolectric.buildActivity(DialogGotCoinActivity.class, dialog).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(AppResources.id.ll_layout_logined).getVisibility());
    }
}
