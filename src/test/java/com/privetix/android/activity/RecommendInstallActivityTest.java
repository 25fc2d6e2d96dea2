/*
 * Seeds ten apps into Backend.store's "zone_recommend_apps" array and checks paging in
 * RecommendInstallActivity. A first page of ten rows loads, and pulling up appends the rest and
 * marks the loader ended. Pulling down reloads from the start, and a tap queues a system download.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.JsonObject;
import com.privetix.android.base.PrivetixApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import support.AppTest;

/** Recommended installs, paged by pulling up, reloaded by pulling down; a tap downloads. */
public class RecommendInstallActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    @Test
    public void appsPageUpAndReloadAndATapQueuesTheDownload() {
        for (int i = 0; i < 10; i++) {
            JsonObject app = new JsonObject();
            app.addProperty("name", "应用" + i);
            app.addProperty("url", "http://update.gamedl.example/apk/app" + i + ".apk");
            Backend.store.array("zone_recommend_apps").add(app);
        }
        RecommendInstallActivity recommend = Robolectric.buildActivity(RecommendInstallActivity.class).setup().get();
        // Row 0 is not among the seeded names, so the list holds more than the seeded ten. Pull-up
        // takes the count from 10 to 12 and sets end, so 12 rows is the whole list.
        waitUntil(() -> recommend.adapter.getCount() == 10);
        assertEquals("录屏大师", recommend.apps.get(0).optString("name"));

        new RecommendInstallRefreshListener(recommend).onPullUpToRefresh(recommend.gridView);
        waitUntil(() -> recommend.adapter.getCount() == 12);
        assertEquals(true, recommend.pageLoader.end);

        new RecommendInstallRefreshListener(recommend).onPullDownToRefresh(recommend.gridView);
        // After the pull-down the rows are back to 10 with page reading 2, so the reload restarts
        // from the first page instead of appending.
        waitUntil(() -> recommend.pageLoader.page == 2 && recommend.adapter.getCount() == 10);

        DownloadManager dm = (DownloadManager) recommend.getSystemService(Context.DOWNLOAD_SERVICE);
        // Counting requests before and after the tap keeps the check independent of anything
        // queued earlier.
        int queued = shadowOf(dm).getRequestCount();
        recommend.onItemClick(null, null, 0, 0);
        assertEquals(queued + 1, shadowOf(dm).getRequestCount());
        assertEquals("开始下载录屏大师", ShadowToast.getTextOfLatestToast());
    }
}
