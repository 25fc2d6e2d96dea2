/*
 * Tests the offline download manager with one task. Adding the task blocks a second add of the
 * same task, a URL the backend refuses drives it to the failed state, and resuming it after the
 * URL changes runs it to a finished file. setUp starts the app through the video detail test's
 * helper, and waitFor polls the shared manager's task state.
 */
package com.privetix.android.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.privetix.android.activity.VideoDetailTest;
import com.download.core.DownloadTask;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

import support.AppTest;

/** The offline downloads' rules: one task per video, a refused stream fails, a failed task is retried. */
public class DownloadManager2Test extends AppTest {

    @Before
    public void setUp() {
        VideoDetailTest.startApp();
    }

    @Test
    public void aStreamTheServerRefusesEndsFailedAndCanBeRetried() {
        // Tasks are checked only after the manager reports that its stored tasks are loaded.
        VideoDetailTest.waitFor(() -> DownloadManager2.getInstance().isLoaded());
        DownloadTask task = new DownloadTask();
        task.setId("404");
        task.setTitle("missing");
        task.setUrl("http://m.videohub.example/v/none.html");
        assertTrue(DownloadManager2.getInstance().canAdd(task));
        DownloadManager2.getInstance().addTask(task);
        assertFalse(DownloadManager2.getInstance().canAdd(task));
        VideoDetailTest.waitFor(() -> task.getState() == DownloadTask.STATE_FAILED);

        // Resume keeps the same task object, so the new URL replaces the refused one. The finished
        // file must hold 256 × 1024 = 262144 bytes.
        task.setUrl("http://m.videohub.example/v/404.flv");
        DownloadManager2.getInstance().resume(task);
        VideoDetailTest.waitFor(() -> task.getState() == DownloadTask.STATE_FINISHED);
        assertNotNull(task.getPath());
        assertEquals(256 * 1024, new File(task.getPath()).length());
    }
}
