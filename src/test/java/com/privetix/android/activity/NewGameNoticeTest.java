/*
 * Checks two game entry points. One is the new-game notice, built from DynamicGeneGame items
 * parsed from JSON, whose row click opens that game's detail screen. The other is the recorder
 * promotion on the main screen's tab 1, whose download button queues a DownloadManager request.
 * Robolectric shadows record the started intent and the download request so the test can read them
 * back.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.privetix.android.R;
import com.privetix.android.entity.DynamicGeneGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;

import support.AppTest;

/** The new-game notice opens a game's detail; the recorder promotion downloads its APK. */
public class NewGameNoticeTest extends AppTest {

    @Test
    public void noticeListsNewGamesAndPromotionDownloadsTheRecorder() {
        ArrayList<DynamicGeneGame> data = new ArrayList<DynamicGeneGame>();
        // One game with id 1002 goes in, so the notice's tip below reports a count of 1.
        data.add(new Gson().fromJson("{\"gameId\":1002,\"gameType\":2,\"game\":\"梦幻西游\",\"gameTypeName\":\"端游\"}", DynamicGeneGame.class));
        DynamicNoticeNewGameActivity notice = Robolectric.buildActivity(DynamicNoticeNewGameActivity.class,
                new Intent().putExtra("data", data)).setup().get();
        assertEquals("哇！你又开玩了1个游戏！", ((TextView) notice.findViewById(R.id.tv_new_game_tip)).getText().toString());
        ListView list = (ListView) notice.findViewById(R.id.lv_new_game);
        // performItemClick takes the row view, which is built here from the adapter for position
        // 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(notice).getNextStartedActivity();
        assertEquals(DynamicGameDetailActivity.class.getName(), detail.getComponent().getClassName());
        DynamicGameDetailActivity screen = Robolectric.buildActivity(DynamicGameDetailActivity.class, detail).setup().get();
        assertEquals("梦幻西游", ((TextView) screen.findViewById(R.id.tv_game_name)).getText().toString());

        MainActivity main = DynamicTabTest.startOnDynamicTab();
        // Tab 1 holds the new-show screen that carries the recorder download button.
        main.setCurrentTab(1);
        // a tab's window is a root namespace of its own: its views are found from the tab content
        View tab = ((ViewGroup) main.findViewById(R.id.main_tab_content)).getChildAt(0);
        // A view's context is the activity that inflated it, which is how the tab's hosted
        // activity is reached.
        DynamicNewShowActivity show = (DynamicNewShowActivity) tab.findViewById(R.id.tv_download).getContext();
        show.findViewById(R.id.tv_download).performClick();
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        // The click must queue exactly one request, and its URI must be the recorder APK's
        // address.
        assertEquals(1, shadow.getRequestCount());
        assertEquals("http://update.gamedl.example/apps/recorder/android/version/recorder.apk",
                shadowOf(shadow.getRequest(0)).getUri().toString());
    }
}
