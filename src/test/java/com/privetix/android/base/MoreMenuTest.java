/*
 * Robolectric tests of the more menu that BaseActivity2 opens on the MENU key, using AboutActivity
 * as the host screen. openMenu sends the key and returns the menu dialog's list. pick opens the
 * menu, clicks one entry and returns the started intent's class name, or its action when the
 * intent has no component. The tests check the entries in full and reduced mode, exiting through
 * ExitActivity, and the share broadcast.
 */
package com.privetix.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.activity.AboutActivity;
import com.privetix.android.activity.ExitActivity;
import com.privetix.android.activity.MainActivity;
import com.privetix.android.activity.RecommendInstallActivity;
import com.privetix.android.activity.UMfbCustomActivity;
import com.privetix.android.activity.ZonePersonalZoneActivityTest;
import com.privetix.android.tools.AppMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import support.AppTest;

/** The MENU-key more menu opens each of its screens, shares the app, and exit ends the app. */
public class MoreMenuTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    @After
    public void fullMode() {
        // AppMode is a singleton, so the mode changed by one test is restored after each test.
        AppMode.getInstance().setMode(AppMode.Mode.PRIVETIX);
    }

    static ListView openMenu(BaseActivity2 activity) {
        // A MENU key-down opens the menu dialog, which the next line requires.
        activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertTrue(activity.isMoreMenuShowing());
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_menu_list);
    }

    static String pick(BaseActivity2 activity, int position) {
        ListView list = openMenu(activity);
        // The clicked entry's view is passed along; every pick must close the menu, as the next
        // line checks.
        list.performItemClick(list.getChildAt(position), position, position);
        assertFalse(activity.isMoreMenuShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The share entry starts a chooser with no component, so its action is returned instead.
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
    }

    @Test
    public void eachEntryOpensItsScreenAndExitEndsTheApp() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ListView list = openMenu(about);
        // Full mode lists 6 entries, with exit last at index 5.
        assertEquals(6, list.getAdapter().getCount());
        assertEquals("退出视频社区", list.getAdapter().getItem(5));
        // Closing the menu lets each pick below open it fresh.
        about.closeMoreMenu();

        assertEquals(Intent.ACTION_CHOOSER, pick(about, 0));
        assertEquals(RecommendInstallActivity.class.getName(), pick(about, 1));
        assertEquals(MainActivity.class.getName(), pick(about, 2));
        assertEquals(UMfbCustomActivity.class.getName(), pick(about, 3));
        assertEquals(AboutActivity.class.getName(), pick(about, 4));

        ListView menu = openMenu(about);
        menu.performItemClick(menu.getChildAt(5), 5, 5);
        // Exit is started for a result, and only a confirmed result ends the screen.
        Intent exit = shadowOf(about).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        ExitActivity confirm = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        confirm.findViewById(R.id.btn_exit_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // Delivering RESULT_OK back to the about screen makes it finish.
        shadowOf(about).receiveResult(exit, Activity.RESULT_OK, null);
        assertTrue(about.isFinishing());
    }

    @Test
    public void outsideFullModeTheShareEntryIsLeftOutAndTheMenuKeyClosesTheMenu() {
        // In XIFEN mode the share entry is left out, so 5 entries remain and index 0 becomes the
        // recommend-install screen.
        AppMode.getInstance().setMode(AppMode.Mode.XIFEN);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        ListView list = openMenu(about);
        assertEquals(5, list.getAdapter().getCount());
        about.closeMoreMenu();
        assertEquals(RecommendInstallActivity.class.getName(), pick(about, 0));

        openMenu(about);
        // Lets 250 ms of posted work run before the key reaches the open dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // A MENU key pressed on the open dialog closes the menu.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        assertFalse(about.isMoreMenuShowing());
    }

    @Test
    public void theOrderedShareBroadcastIsTakenByTheScreenInFront() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The share action goes out as an ordered broadcast; the screen in front takes it and
        // opens the chooser.
        about.sendOrderedBroadcast(new Intent("com.privetix.android.action.shareapp"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
    }
}
