/*
 * Opens the task site from the discover tab and checks that its first fragment's WebView last
 * loaded TASK_SITE_URL. It then follows the my-tasks link to TaskMeActivity and waits until the
 * running tab lists two tasks and the ended tab one. tasks() returns -1 until a tab's fragment and
 * view exist, so the wait can poll it before the lists load.
 */
package io.galvafen.privetix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.GridView;

import com.privetix.android.R;
import com.privetix.android.activity.DiscoverTabTest;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.app.view.fragment.WebPageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import io.galvafen.privetix.entity.LinkInfo;
import io.galvafen.privetix.ui.fragment.TaskWorkingOrEndFragment;
import support.AppTest;

/** The task site page and my tasks, running and ended. */
public class TaskSiteActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void taskSiteShowsTheTasksPageAndMyTasksInTwoTabs() {
        PrivetixApplication.openTaskSite(DiscoverTabTest.startOnDiscoverTab());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskSiteActivity.class.getName(), intent.getComponent().getClassName());
        TaskSiteActivity site = Robolectric.buildActivity(TaskSiteActivity.class, intent).setup().get();
        // Fragment 0 is taken to be the web page; the cast fails if it is anything else.
        WebPageFragment page = (WebPageFragment) site.getSupportFragmentManager().getFragments().get(0);
        assertEquals(TaskSiteActivity.TASK_SITE_URL, shadowOf((WebView) page.getView().findViewById(R.id.web_view)).getLastLoadedUrl());

        site.findViewById(R.id.tv_my_task).performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TaskMeActivity.class.getName(), intent.getComponent().getClassName());
        TaskMeActivity mine = Robolectric.buildActivity(TaskMeActivity.class, intent).setup().get();
        // Tab 0 holds running tasks and tab 1 ended ones, by their position in the fragment
        // manager.
        waitUntil(() -> tasks(mine, 0) == 2 && tasks(mine, 1) == 1);
        GridView ended = (GridView) mine.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.gv_list);
        assertEquals("春节视频大赛", ((LinkInfo) ended.getAdapter().getItem(0)).getTitle());
    }

    /** Rows in the tab's list, -1 before it is there. */
    private static int tasks(TaskMeActivity screen, int tab) {
        if (screen.getSupportFragmentManager().getFragments().size() <= tab) {
            return -1;
        }
        Fragment f = screen.getSupportFragmentManager().getFragments().get(tab);
        // A fragment of another type at that index, or one without its view yet, counts as not
        // there, just as a missing index does.
        if (!(f instanceof TaskWorkingOrEndFragment) || f.getView() == null) {
            return -1;
        }
        return ((GridView) f.getView().findViewById(R.id.gv_list)).getAdapter().getCount();
    }
}
