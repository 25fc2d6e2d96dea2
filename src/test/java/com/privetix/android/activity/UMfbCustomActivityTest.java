/*
 * Tests the feedback and about screens after ZonePersonalZoneActivityTest.startApp. An empty
 * feedback is refused by toast. A filled one is stored in "zone_feedback" with the user's uid and
 * contact, clears the input and appears in the list. The about screen shows the version and leads
 * to the update screen, which reports no newer version and hides the update button.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import support.AppTest;

/** Feedback sent and listed afterwards; about leads to the update check. */
public class UMfbCustomActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    @Test
    public void feedbackIsSentAndListedAndAnEmptyOneIsRefused() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        UMfbCustomActivity feedback = Robolectric.buildActivity(UMfbCustomActivity.class).setup().get();
        // With no content the send only shows a toast, and nothing is posted.
        feedback.findViewById(R.id.btn_feedback_send).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("希望增加夜间模式");
        ((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("qq 12345");
        feedback.findViewById(R.id.btn_feedback_send).performClick();
        ListView list = (ListView) feedback.findViewById(R.id.lv_feedback);
        // The list fills after the send completes, so its single row is waited for before the rest
        // is checked.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("感谢你的反馈！", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) feedback.findViewById(R.id.et_feedback_content)).getText().toString());
        // uid 10001 is the bid of the account logged in above.
        assertEquals("10001", Backend.store.array("zone_feedback").get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals("qq 12345", Backend.store.array("zone_feedback").get(0).getAsJsonObject().get("contact").getAsString());
        // The item's string form only has to end with the content, leaving room for anything
        // before it.
        assertEquals(true, String.valueOf(list.getAdapter().getItem(0)).endsWith("希望增加夜间模式"));
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheUpdateCheck() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0", ((android.widget.TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        about.findViewById(R.id.rel_about_update).performClick();
        // The update screen is built from the intent the about screen started.
        ZoneUpdateActivity update = Robolectric.buildActivity(ZoneUpdateActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // The check runs asynchronously, so the status text is polled; once it reads as up to
        // date, the update-now button is gone.
        waitUntil(() -> "nice！已经是最新版本啦！".equals(update.statusView.getText().toString()));
        assertEquals(android.view.View.GONE, update.findViewById(R.id.btn_update_now).getVisibility());
    }
}
