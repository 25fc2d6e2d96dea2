/*
 * Follows a game download end to end under Robolectric, starting from CoinTest's fresh module
 * state and AppTest's reset backend. The first test puts a connected Wi-Fi network in place,
 * clicks play on a seeded game's detail screen, and traces the DownloadManager request, the
 * completion broadcast, the installer intent and the install broadcast through to the coin dialog
 * and toast. The second test removes the active network and checks that the same click offers the
 * wireless settings instead and enqueues nothing.
 */
package com.privetix.zhw.submodules.download.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.zhw.CoinTest;
import com.privetix.zhw.application.scangame.InstallScanTest;
import com.privetix.zhw.presentation.activity.DialogGotCoinActivity;
import com.privetix.zhw.presentation.activity.GameDetailActivity;
import com.privetix.zhw.presentation.activity.GameDetailActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Backend;

/**
 * The APK download (Z10): on Wi-Fi a game downloads after the 4 s countdown through the system
 * DownloadManager; its completion opens the installer, and the install grants the game's coins.
 */
public class ApkDownloadTest extends CoinTest {

    @Test
    public void aGameDownloadsInstallsAndGrantsItsCoins() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes the active network a connected Wi-Fi one, the case in which the download goes
        // ahead; the second test clears it instead.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        InstallScanTest.startScanDone();

        Intent intent = new Intent().putExtra("gameEntity", GameDetailActivityTest.seededGame("105"));
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        detail.findViewById(AppResources.id.btn_play).performClick();
        // Idles the main looper five seconds on, past the 4 s countdown that has to run out before
        // the download starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        // waitUntil keeps idling the looper and sleeping until the single request is there, and
        // fails after 30 s.
        waitUntil(() -> downloads.getRequestCount() == 1);
        // The download id is stored in the app's APK_DOWNLOAD_IDS preferences under the game's
        // package name; -1 is what comes back if it was never stored.
        long id = app.getSharedPreferences("APK_DOWNLOAD_IDS", 0).getLong("com.example.game5", -1);
        assertEquals(Uri.parse("http://m.portal.example/zuihuiwan/apk/com.example.game5.apk"),
                shadowOf(downloads.getRequest(id)).getUri());
        // Starting the download also records one download of game 105 in the backend's
        // coin_downloads object.
        assertEquals(1, Backend.store.object("coin_downloads").get("105").getAsInt());

        // The status is set first, so the download already reads as successful when the completion
        // broadcast carrying the same id is handled.
        shadowOf(downloads.getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The completion must start an ACTION_VIEW activity with the APK MIME type, that is the
        // package installer; getNextStartedActivity consumes each started intent as it is checked.
        waitUntil(() -> {
            Intent next = shadowOf((android.app.Application) app).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                    && "application/vnd.android.package-archive".equals(next.getType());
        });

        InstallScanTest.install("com.example.game5");
        // The system delivers PACKAGE_ADDED to the manifest's receiver (Robolectric does not match
        // its package: data filter), so it is handed the broadcast directly.
        new com.privetix.zhw.application.scangame.AppInstalledReciever().onReceive(app,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game5")));
        // The install grants the game's coins: the dialog's maxCoins extra is 100 and the latest
        // toast names the 100 coins.
        Intent dialog = InstallScanTest.nextCoinDialog();
        assertEquals(100, dialog.getIntExtra("maxCoins", 0));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("获得100金币"));
    }

    @Test
    public void withoutANetworkTheDownloadOffersTheNetworkSettings() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the click must stop before anything is enqueued.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent intent = new Intent().putExtra("gameEntity", GameDetailActivityTest.seededGame("105"));
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        detail.findViewById(AppResources.id.btn_play).performClick();
        // A plain idle is enough here: the no-network dialog shows without waiting for the
        // countdown.
        shadowOf(Looper.getMainLooper()).idle();

        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("网络未连接，请检查网络设置",
                ((android.widget.TextView) alert.findViewById(com.welretra.kit.AppResources.ResId.txt_message)).getText().toString());
        // Confirming the dialog opens the wireless settings screen from the detail screen, and the
        // request count stays 0.
        alert.findViewById(com.welretra.kit.AppResources.ResId.btn_yes).performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, shadowOf(detail).getNextStartedActivity().getAction());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
