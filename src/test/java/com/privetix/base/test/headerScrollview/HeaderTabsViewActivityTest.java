/*
 * Opens HeaderTabsViewActivity from its manifest entry and checks the header image and the two
 * tabs, which the activity exposes as fields. Each click is followed by idling the main looper, so
 * the pager change and the text colours settle before they are read. The last step opens the item
 * picker in the first tab and taps its first cell. It then looks for the selection under the
 * DebugLog log tag.
 */
package com.privetix.base.test.headerScrollview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import support.AppTest;

public class HeaderTabsViewActivityTest extends AppTest {

    @Test
    public void showsTheHeaderSwitchesTabsAndPicksAnItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HeaderTabsViewActivity.class);
        // Resolving the intent checks that the activity is declared in the manifest, not only that
        // it can be built.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        HeaderTabsViewActivity activity = Robolectric.buildActivity(HeaderTabsViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.headerImage.isShown());
        assertTrue(activity.headerImage.getWidth() > 0);
        // The header is laid out at the height the activity stores in imageHeight.
        assertEquals(activity.imageHeight, activity.headerImage.getHeight());
        assertEquals(0, activity.viewPager.getCurrentItem());

        activity.tab2Text.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The selected tab's text turns red and the other tab's text turns black.
        assertEquals(Color.RED, activity.tab2Text.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.tab1Text.getCurrentTextColor());
        assertEquals(25, activity.tab2Fragment.getListView().getAdapter().getCount());

        activity.tab1Text.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(Color.RED, activity.tab1Text.getCurrentTextColor());

        // The picker gets its 45 items once laid out; a tap on its first cell selects name0.
        activity.tab1Fragment.tabView.findViewById(com.privetix.base.R.id.btn_select_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The trailing comma in the match keeps it from accepting any longer name that starts with
        // name0.
        tap(activity.tab1Fragment.pickerView, 10, 10);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DebugLog")) {
            logged |= item.msg.contains("name=name0,");
        }
        assertTrue(logged);
    }

    /**
     * Sends a down and an up 50 ms apart at the same point through dispatchTouchEvent, so the view
     * handles them as a tap.
     */
    private static void tap(android.view.View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
