/*
 * Drives the demo screen. With no game chosen, a download click shows a no-data notice window.
 * After a game is fetched with its button, the click is repeated until that notice no longer
 * appears, and the simulated download ends with a success notice. Notices are found by walking
 * every view the shadow window manager holds, not just the activity's own view tree.
 */
package com.privetix.zhw.presentation.activity;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.privetix.android.lib.mvp.AppResources;
import com.privetix.zhw.CoinTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The demo screen (Z12), as written: without a game the download is refused; a game fetched by
 * name downloads in simulated steps.
 */
public class MainZhwActivityTest extends CoinTest {

    /**
     * Recursive exact-text match over a view and all its descendants; only TextViews are compared.
     */
    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a window (the kit's coloured notices are windows of their own) shows the text. */
    static boolean windowShows(String text) {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // The cast depends on Robolectric backing the window service with ShadowWindowManagerImpl,
        // whose getViews lists every added window's root view.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (contains(view, text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void fetchesAGameThenRunsItsDownload() {
        MainZhwActivity activity = Robolectric.buildActivity(MainZhwActivity.class).setup().get();
        // A fresh module has zero coins, so the balance label starts at its zero value.
        assertEquals("0金币", ((TextView) activity.findViewById(AppResources.id.tv_gold_coin)).getText().toString());
        View download = activity.findViewById(AppResources.id.btn_download_game);

        download.performClick();
        waitUntil(() -> windowShows("没有数据！"));

        activity.onGameChangeClick(activity.findViewById(AppResources.id.btn_dnf));
        // The game fetch is asynchronous, so the poll clicks download on every check until a click
        // no longer leaves the no-data notice showing.
        waitUntil(() -> {
            download.performClick();
            return !windowShows("没有数据！");
        });
        // The simulated steps end with the success notice, which is polled for.
        waitUntil(() -> windowShows("下载成功:xxx"));
    }
}
