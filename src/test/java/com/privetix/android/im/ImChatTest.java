/*
 * Tests the instant-messaging flow. Login fetches a token and connects the IM client, a chat opens
 * from a video's author tab or an official account's page, messages are drawn into the
 * conversation screen, and logout disconnects. Before each test, startApp resets the user and runs
 * the splash. logIn drives the login screen and waits for the user to be set, openedConversation
 * skips started activities until a conversation intent turns up, and messageList digs the message
 * container out of the conversation's view tree. Every chat step relies on a login made earlier in
 * the same test.
 */
package com.privetix.android.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.activity.LoginActivity;
import com.privetix.android.activity.PrivetixSplashActivity;
import com.privetix.android.activity.VideoDetailTest;
import com.privetix.android.activity.VideoDetailTextureViewActivity;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.im.dataManager.impl.ImManger;
import com.privetix.android.im.entity.ImFriend;
import com.privetix.android.im.manager.ImConnectionManager;
import com.privetix.android.im.message.ImVideoMessage;
import com.privetix.android.tools.LoginManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import support.AppTest;

/** The IM connects after login with the server's token, a chat opens, logout disconnects. */
public class ImChatTest extends AppTest {

    Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        PrivetixApplication.userInfo = null;
        Robolectric.buildActivity(PrivetixSplashActivity.class).setup();
    }

    /**
     * Waiting on userInfo means later steps run after the login response has been handled, but not
     * necessarily after the IM has connected; callers wait for that separately.
     */
    static void logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> PrivetixApplication.userInfo != null);
    }

    /** The screen the app opened last, built and shown. */
    ConversationActivity openedConversation() {
        // Started activities are read in order, so intents for other screens started along the way
        // are discarded. If no conversation intent comes, next ends null and the assertion fails.
        Intent next = shadowOf(app).getNextStartedActivity();
        while (next != null && !ConversationActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("a conversation opened", next);
        return Robolectric.buildActivity(ConversationActivity.class, next).setup().get();
    }

    static ViewGroup messageList(ConversationActivity chat) {
        // In the conversation's layout, the root's second child is a ScrollView holding the
        // message container, and its third child is the plugin bar. A change in that child order
        // breaks these casts.
        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) ((ScrollView) root.getChildAt(1)).getChildAt(0);
    }

    @Test
    public void loginConnectsTheImAChatWithAnAuthorOpensAndLogoutDisconnects() {
        // Uses the video detail test's setup, so the IM is still disconnected before login.
        VideoDetailTest.startApp();
        assertFalse(ImConnectionManager.isConnected());
        logIn("xiaoyu", "fish2024");
        waitUntil(ImConnectionManager::isConnected);
        assertEquals("10001", RongIM.getInstance().getCurrentUserId());
        // User 10003 is already a friend on the server; waiting for that friend ensures the friend
        // list has loaded before 10002 is added.
        waitUntil(() -> ImManger.getInstance().getFriend("10003") != null);

        // A video of 阿狸, who is no friend yet: the chat button of the author tab adds her and opens the chat.
        VideoDetailTextureViewActivity detail = VideoDetailTest.open("5001");
        waitUntil(() -> PlayerDataManager.getInstance().getAssetInfo() != null);
        ListView list = (ListView) detail.getSupportFragmentManager().findFragmentByTag(PlayerDataManager.TAG_AUTHOR)
                .getView().findViewById(R.id.player_tab01_listview);
        // Row 0 of the author tab is the video's author; clicking the avatar adds the author as
        // friend 10002 and then starts a conversation.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_player_tab01_avatr_01).performClick();
        waitUntil(() -> ImManger.getInstance().getFriend("10002") != null);
        ConversationActivity chat = openedConversation();
        assertEquals("阿狸", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TITLE));

        // Typed text goes out as a text message, drawn by the app's text provider.
        EditText input = (EditText) chat.findViewById(R.id.im_input_edit);
        input.setText("你好");
        chat.findViewById(R.id.im_input_send).performClick();
        // Sending clears the input, and exactly one message row shows the text in the card text
        // view.
        assertEquals("", input.getText().toString());
        ViewGroup messages = messageList(chat);
        assertEquals(1, messages.getChildCount());
        assertEquals("你好", ((TextView) messages.getChildAt(0).findViewById(R.id.im_card_text)).getText().toString());

        // After logout the client is disconnected, and sendMessage returns false for a new
        // message.
        VideoDetailTest.close(detail);
        LoginManager.exitLogin(app);
        assertFalse(ImConnectionManager.isConnected());
        assertFalse("a message is refused off line",
                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "10002",
                        io.rong.message.TextMessage.obtain("还在吗")));
    }

    @Test
    public void aRefusedSavedTokenIsReplacedByANewOneFromTheServer() {
        // A stale token is saved for 10001 before login. The connect attempt with it is refused,
        // and the app must fetch the server's token and save it in its place.
        ImConfig.saveToken("10001", "expired-token");
        logIn("xiaoyu", "fish2024");
        waitUntil(ImConnectionManager::isConnected);
        // The saved token must equal the one the backend holds under pushim_tokens for 10001.
        assertEquals(Backend.store.object("pushim_tokens").get("10001").getAsString(), ImConfig.getToken("10001"));
    }

    @Test
    public void theOfficialAccountsChatShowsThePluginsAndTheAppsMessageKinds() throws Exception {
        logIn("xiaoyu", "fish2024");
        waitUntil(ImConnectionManager::isConnected);
        // A bare FragmentActivity is the host that openOfficialInfo starts the account page from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PrivetixApplication.openOfficialInfo(host, 90001);
        Intent page = shadowOf(app).getNextStartedActivity();
        com.privetix.android.im.activity.ImOfficialInfoActivity official = Robolectric.buildActivity(
                com.privetix.android.im.activity.ImOfficialInfoActivity.class, page).setup().get();
        View chatButton = official.findViewById(R.id.official_chat);
        // The chat button is enabled only after the account's info has loaded, so waiting for it
        // also waits for the name.
        waitUntil(chatButton::isEnabled);
        assertEquals("视频社区小助手", ((TextView) official.findViewById(R.id.official_name)).getText().toString());
        chatButton.performClick();
        ConversationActivity chat = openedConversation();
        assertEquals("90001", chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET));

        ViewGroup root = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        // The third child of the root is the plugin bar, with one Button per plugin.
        LinearLayout plugins = (LinearLayout) root.getChildAt(2);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < plugins.getChildCount(); i++) {
            titles.add(((Button) plugins.getChildAt(i)).getText().toString());
        }
        // The plugin order is part of the check: image, video, red packet, gift, mention a friend.
        assertEquals("[图片, 视频, 红包, 礼物, @好友]", titles.toString());

        // The video card's payload has an id, a title, and audit and share flags set to 1.
        JSONObject video = new JSONObject().put("id", "5001").put("title", "五杀集锦").put("audit", 1).put("share", 1);
        // A video message sent to the official account is drawn with its title as the card text,
        // and clicking the card starts the video detail for id 5001.
        assertTrue(RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, "90001", new ImVideoMessage(video)));
        View item = messageList(chat).getChildAt(0);
        assertEquals("五杀集锦", ((TextView) item.findViewById(R.id.im_card_text)).getText().toString());
        item.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("5001", ((VideoInfo) detail.getParcelableExtra("VideoInfo")).id);
    }
}
