/*
 * Tests that a message delivered through the push agent posts a notification whose content intent
 * opens the screen chosen by the payload's action, and that malformed, unknown or disabled
 * messages post none. Before each test, startApp clears the logged-in user, builds the splash, and
 * keeps the notification manager and its Robolectric shadow in fields the helpers share. message
 * and custom build the two-level JSON the agent accepts. push clears earlier notifications,
 * delivers the message and reads the result back through opened, so each push call sees only the
 * notification of its own message. The last test logs in first, then builds the message centre
 * from a push intent and checks the unread count and the background checker.
 */
package com.privetix.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.MessageCenterActivity;
import com.privetix.android.activity.PrivetixSplashActivity;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.tools.MsgCenterChecker;
import com.umeng.message.PushAgent;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import support.AppTest;

/** A push message's action opens its screen through a notification; malformed ones are dropped. */
public class PushMessageTest extends AppTest {

    Application app;
    /**
     * Fetched in startApp; push cancels all of its notifications before every delivery.
     */
    NotificationManager manager;
    /**
     * Robolectric's shadow of manager, which opened uses to look up posted notifications by id.
     */
    ShadowNotificationManager notifications;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // Cleared so that no user from an earlier test counts as logged in; the message-centre
        // test sets it again through its own login.
        PrivetixApplication.userInfo = null;
        // The splash starts the services: push is enabled and the app's message handler set.
        Robolectric.buildActivity(PrivetixSplashActivity.class).setup();
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifications = shadowOf(manager);
    }

    /** A message as the push channel sends it, the app's payload in "custom". */
    static String message(String custom) throws JSONException {
        // The outer message has a fixed msg_id of m1, which the first test reads back from the
        // splash intent. Its body carries the app payload in custom as a JSON string, not as a
        // nested object.
        JSONObject body = new JSONObject().put("title", "标题").put("text", "内容").put("custom", custom);
        return new JSONObject().put("msg_id", "m1").put("display_type", "custom").put("body", body).toString();
    }

    /**
     * Action picks the screen and data is its argument: a video id, a web address, a tab index or
     * a message type. Title and content become the notification's text, and remind becomes its
     * defaults, which the first test checks as DEFAULT_SOUND.
     */
    static String custom(int action, String data) throws JSONException {
        return new JSONObject().put("action", action).put("data", data).put("title", "推送标题")
                .put("content", "推送内容").put("remind", Notification.DEFAULT_SOUND).toString();
    }

    /** Delivers the message and returns the screen its notification opens (null: no notification). */
    Intent push(String message) {
        // Cancelling first means any notification read afterward can only come from this message,
        // so an earlier push cannot make a dropped message look shown.
        manager.cancelAll();
        // deliver must accept the message; refusals are tested separately by calling deliver
        // directly.
        assertTrue(PushAgent.getInstance(app).deliver(message));
        waitUntil(() -> true);
        return opened();
    }

    Intent opened() {
        // The app posts its notification under id 6666; a message that produced nothing leaves
        // that slot empty, which push reports as null.
        Notification n = notifications.getNotification(6666);
        if (n == null) {
            return null;
        }
        // The content intent may hold a stack of intents; the last one is the screen shown on top,
        // so that is the one returned.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void eachActionNotifiesTheScreenItOpens() throws Exception {
        // Action 1 opens the splash, which carries the action number, a from-push flag and the
        // whole message as JSON in its extras.
        Intent splash = push(message(custom(1, "")));
        assertEquals(PrivetixSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(1, splash.getIntExtra("key_umeng_push_type", 0));
        assertTrue(splash.getBooleanExtra("key_from_umeng_push", false));
        assertEquals("m1", new JSONObject(splash.getStringExtra("UMessage")).getString("msg_id"));
        Notification n = notifications.getNotification(6666);
        assertEquals("推送标题", shadowOf(n).getContentTitle().toString());
        assertEquals("推送内容", shadowOf(n).getContentText().toString());
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);

        // 3: the card is fetched first; its video's detail screen opens from the notification.
        push(message(custom(3, "5001")));
        // Action 3 posts its notification only after the card request returns, so push alone may
        // still read null; this wait polls until the notification is there.
        waitUntil(() -> opened() != null);
        Intent video = opened();
        assertEquals("com.privetix.android.activity.VideoDetailTextureViewActivity", video.getComponent().getClassName());
        assertEquals("5001", ((VideoInfo) video.getParcelableExtra("VideoInfo")).id);
        assertTrue(video.getBooleanExtra("isFromNotification", false));

        // Action 5 opens the in-app web page and keeps the action number in the same extra that
        // action 1 uses.
        Intent page = push(message(custom(5, "http://m.videohub.example/act/1.html")));
        assertEquals("com.privetix.app.view.activity.H5ModuleActivity", page.getComponent().getClassName());
        assertEquals(5, page.getIntExtra("key_umeng_push_type", 0));

        // Action 6 hands the web address to an external viewer as a plain ACTION_VIEW intent; no
        // component is checked.
        Intent browser = push(message(custom(6, "http://www.videohub.example/news")));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.videohub.example/news", browser.getDataString());

        // Action 7 opens the main screen and passes data, 2 here, as the tab index in string form.
        Intent tab = push(message(custom(7, "2")));
        assertEquals("com.privetix.android.activity.MainActivity", tab.getComponent().getClassName());
        assertEquals("2", tab.getStringExtra("setCurrentTabIndex"));

        // action2 / data2 win over action / data when both are there.
        Intent center = push(message(new JSONObject(custom(1, "")).put("action2", 9).put("data2", "1").toString()));
        // Action 9 from action2 opens the message centre, with data2 passed on as the message
        // type.
        assertEquals(MessageCenterActivity.class.getName(), center.getComponent().getClassName());
        assertEquals("1", center.getStringExtra("msgType"));
    }

    @Test
    public void malformedOrUnknownMessagesShowNothing() throws Exception {
        // Text that does not parse as JSON is refused by deliver itself, so push, which asserts
        // acceptance, cannot be used for it.
        assertFalse("not JSON at all", PushAgent.getInstance(app).deliver("{msg_id"));
        // The next three are accepted but post nothing: a custom field that is not JSON, and
        // actions 2 and 42, which map to no notification.
        assertNull(push(message("not json")));
        assertNull(push(message(custom(2, ""))));
        assertNull(push(message(custom(42, ""))));
        // A card that does not exist: the server gives no video, nothing is shown.
        assertNull(push(message(custom(3, "99"))));
        // The card request for action 3 finishes later than delivery, so the check is repeated
        // after waiting to catch a notification posted late.
        waitUntil(() -> true);
        assertNull(opened());

        // Once push is disabled, the agent refuses even a well-formed message.
        PushAgent.getInstance(app).disable();
        assertFalse("push switched off", PushAgent.getInstance(app).deliver(message(custom(1, ""))));
    }

    @Test
    public void messageCentreFromAPushListsTheUsersMessagesAndCountsThemRead() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_account)).setText("xiaoyu");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("fish2024");
        login.findViewById(R.id.btn_login).performClick();
        // The stored user has two unread messages, and the checker must have counted them before
        // the centre opens, so the later drop to 0 is meaningful.
        waitUntil(() -> PrivetixApplication.userInfo != null && MsgCenterChecker.getUnreadCount() == 2);

        // The intent from an action 9 notification is used to build the centre the way the
        // notification would open it.
        Intent center = push(message(custom(9, "")));
        org.robolectric.android.controller.ActivityController<MessageCenterActivity> controller =
                Robolectric.buildActivity(MessageCenterActivity.class, center).setup();
        MessageCenterActivity screen = controller.get();
        ListView list = (ListView) screen.findViewById(R.id.msg_center_list);
        // The centre loads this user's three messages asynchronously; the first row is the
        // formatted reply text.
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("老王 回复了你：同问", list.getAdapter().getItem(0));
        // Opening the centre marks every message read, so the count falls from 2 to 0.
        assertEquals(0, MsgCenterChecker.getUnreadCount());
        // Runs the rest of the lifecycle so that the centre is gone before the standalone checker
        // starts.
        controller.pause().stop().destroy();

        // The poller finds a message that came later and keeps it for the next start.
        List<Integer> counts = new ArrayList<>();
        // The listener records each count the checker reports; only the first count is asserted.
        MsgCenterChecker checker = new MsgCenterChecker(app, (count, comment, time) -> counts.add(count));
        // Appends one unread message to the first user in the backend store after the others were
        // marked read, so the next check counts exactly 1.
        Backend.store.array("users").get(0).getAsJsonObject().getAsJsonArray("messages").add(
                com.google.gson.JsonParser.parseString("{\"comment\":\"新评论\",\"time\":1800000000000,\"read\":false}"));
        checker.start();
        waitUntil(() -> !counts.isEmpty());
        // Stopped once a count has arrived, so the checker does not keep polling after the test.
        checker.stop();
        assertEquals(Integer.valueOf(1), counts.get(0));
        // The checker caches the newest comment in this preferences file under
        // MSG_CENTER_CACHE_COMMENT.
        assertEquals("新评论", app.getSharedPreferences("MSG_CENTER_CACHE_FILE", 0).getString("MSG_CENTER_CACHE_COMMENT", null));
    }
}
