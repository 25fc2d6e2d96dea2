/*
 * Tests offline downloads on top of VideoDetailTest's helpers. Each test starts the app through
 * VideoDetailTest.startApp and downloads videos by clicking the download button on their detail
 * screens. It then drives OffLineDataActivity to list, play and delete them, and the path chooser
 * to store a storage index. Every controller built here is added to VideoDetailTest.opened, a
 * static list shared with other test classes. tearDown destroys those controllers and empties the
 * list so no later test sees stale screens.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.download.DownloadManager2;
import com.privetix.android.tools.SpUtils;
import com.download.core.DownloadTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

import support.AppTest;

/** A video downloaded from its screen is listed offline, plays, and is deleted; the storage path. */
public class OfflineVideosTest extends AppTest {

    @Before
    public void setUp() {
        // startApp sets up the media player shadow, a connected Wi-Fi network and mounted external
        // storage with free space before the app starts.
        VideoDetailTest.startApp();
    }

    @After
    public void tearDown() {
        // Controllers are torn down in the order they were opened; the shared list is then emptied
        // so the next test starts with none.
        for (ActivityController<?> c : VideoDetailTest.opened) {
            c.pause().stop().destroy();
        }
        VideoDetailTest.opened.clear();
    }

    /**
     * Opens the video's detail screen, clicks download and polls, with the clock advancing, until
     * the download manager holds a task for the id in the finished state. It then closes the
     * screen and returns the task, whose path the callers read. The null check comes first because
     * the task only exists after the click is handled.
     */
    static DownloadTask downloadFromItsScreen(String id) {
        VideoDetailTextureViewActivity detail = VideoDetailTest.open(id);
        detail.findViewById(R.id.rl_download_video).performClick();
        VideoDetailTest.waitFor(() -> DownloadManager2.getInstance().getTask(id) != null
                && DownloadManager2.getInstance().getTask(id).getState() == DownloadTask.STATE_FINISHED);
        VideoDetailTest.close(detail);
        return DownloadManager2.getInstance().getTask(id);
    }

    @Test
    public void aDownloadedVideoIsListedPlaysAndIsDeleted() {
        // Waits for the manager to report its task list loaded before any download is started.
        VideoDetailTest.waitFor(() -> DownloadManager2.getInstance().isLoaded());
        DownloadTask task = downloadFromItsScreen("9001");
        File file = new File(task.getPath());
        // 256 * 1024 = 262144 bytes is the size the finished file must have on disk.
        assertEquals(256 * 1024, file.length());

        ActivityController<OffLineDataActivity> c = Robolectric.buildActivity(OffLineDataActivity.class).setup();
        VideoDetailTest.opened.add(c);
        OffLineDataActivity offline = c.get();
        ListView list = (ListView) offline.findViewById(R.id.lv_offline_data);
        // The adapter's count includes footer views, so they are subtracted to count only download
        // rows: one row here.
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        // getView with a null convertView builds a fresh row for position 0, so its title can be
        // read without laying out the list.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新手教学：补刀技巧", ((TextView) row.findViewById(R.id.tv_offline_name)).getText().toString());

        row.performClick();
        Intent play = shadowOf(offline).getNextStartedActivity();
        assertEquals(PlayDownloadedVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(task.getPath(), play.getStringExtra("path"));
        // The play intent builds the player screen; its VideoView shadow shows the path handed
        // over and that playback was started.
        ActivityController<PlayDownloadedVideoActivity> p = Robolectric.buildActivity(PlayDownloadedVideoActivity.class, play).setup();
        ShadowVideoView video = shadowOf(p.get().videoView);
        assertEquals(task.getPath(), video.getVideoPath());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // This controller is not in the opened list, so it is torn down here.
        p.pause().stop().destroy();

        // The bar's right button is clicked before the row's delete button, and the row is rebuilt
        // with getView afterwards so it reflects the state that click set.
        offline.findViewById(R.id.tv_bar_right).performClick();
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_offline_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_confirm).performClick();
        // Deletion completes asynchronously, so the task's removal and the emptied list are each
        // waited for; only then must the file be gone and the no-data view visible.
        VideoDetailTest.waitFor(() -> DownloadManager2.getInstance().getTask("9001") == null);
        VideoDetailTest.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 0);
        assertFalse(file.exists());
        assertEquals(View.VISIBLE, offline.findViewById(R.id.lin_offline_no_data).getVisibility());
    }

    @Test
    public void deleteAllEmptiesTheListAndTheStoragePathCanBeChosen() {
        VideoDetailTest.waitFor(() -> DownloadManager2.getInstance().isLoaded());
        downloadFromItsScreen("9001");
        downloadFromItsScreen("5001");
        ActivityController<OffLineDataActivity> c = Robolectric.buildActivity(OffLineDataActivity.class).setup();
        VideoDetailTest.opened.add(c);
        OffLineDataActivity offline = c.get();
        ListView list = (ListView) offline.findViewById(R.id.lv_offline_data);
        // Two finished downloads give two rows once footers are excluded.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // the newest download is listed first
        assertEquals("视频标题1", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_offline_name)).getText().toString());

        offline.findViewById(R.id.tv_bar_right).performClick();
        // The delete-all button lives in footerView, reached after the same bar click that the
        // single delete needs.
        offline.footerView.findViewById(R.id.img_offlinedata_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_confirm).performClick();
        // An empty task list means both downloads were removed by the single confirm.
        VideoDetailTest.waitFor(() -> DownloadManager2.getInstance().getTasks().isEmpty());
        VideoDetailTest.waitFor(() -> offline.findViewById(R.id.lin_offline_no_data).getVisibility() == View.VISIBLE);

        offline.findViewById(R.id.rl_choose_path).performClick();
        Intent choose = shadowOf(offline).getNextStartedActivity();
        assertEquals(ChooseOfflineVideoPathActivity.class.getName(), choose.getComponent().getClassName());
        ChooseOfflineVideoPathActivity chooser = Robolectric.buildActivity(ChooseOfflineVideoPathActivity.class, choose).setup().get();
        ListView paths = (ListView) chooser.findViewById(R.id.lv_offline_paths);
        // The chooser lists at least one path. Clicking position 0 finishes it and stores index 0
        // under "offline_data_path_index"; reading -1 would mean nothing was stored.
        assertTrue(paths.getCount() >= 1);
        paths.performItemClick(null, 0, 0);
        assertTrue(chooser.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(Integer.valueOf(0), SpUtils.get(app, "offline_data_path_index", -1));
    }
}
