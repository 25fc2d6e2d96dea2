/*
 * Exercises VideoDetailTextureViewActivity and holds helpers other test classes reuse. startApp
 * prepares the player shadow, network and storage and starts the app on the dynamic tab. open
 * builds detail screens from intents or seeded ids, close tears one down, and waitFor polls while
 * advancing the main looper's clock. Every opened controller goes into the static opened list and
 * main keeps the started MainActivity; both are shared across classes, whose tearDown methods
 * destroy and clear the list. The remaining helpers reach the author tab's comment list, the
 * player state, and Backend.store's videos and balances.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.keyboard.XhsEmoticonsKeyBoardBar;
import com.privetix.android.R;
import com.privetix.android.adapter.CommentAdapter;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.VideoInfo;
import com.privetix.android.fragment.DynamicFragment;
import com.privetix.android.fragment.player.PlayerAuthorTabFragment;
import com.privetix.android.fragment.player.PlayerDataManager;
import com.privetix.android.player.BaseMediaPlayer;
import com.privetix.android.widget.GiftDialog;
import com.privetix.android.widget.SendGiftDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import support.AppTest;

/** The video screen: play, comments, follow, collect, flowers and gifts, the not-public screen. */
public class VideoDetailTest extends AppTest {

    /**
     * Shared with OfflineVideosTest and PlayHistoryTest: close removes a single screen, and each
     * tearDown destroys and clears the rest.
     */
    static final List<ActivityController<?>> opened = new ArrayList<>();
    /** The main screen of the started app. */
    static MainActivity main;

    /** The media player plays every address for a minute and reports a 1280x720 picture. */
    public static void setUpPlayerAndDevice() {
        // MediaInfo(60000, 0) gives every data source a 60000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // videoWidth and videoHeight are fields of the shadow, set by reflection on each
            // player as it is created.
            ReflectionHelpers.setField(shadow, "videoWidth", 1280);
            ReflectionHelpers.setField(shadow, "videoHeight", 720);
        });
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registers 1000000 blocks with 500000 free and 500000 available on external storage, so
        // space checks find room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 500000, 500000);
    }

    /** Like waitUntil, with the clock moving on, so that delayed work (timers, posted runnables) runs too. */
    public static void waitFor(java.util.concurrent.Callable<Boolean> condition) {
        waitUntil(() -> {
            // Each poll first idles the main looper for 50 ms of clock, so work delayed by 500 ms
            // has run by the tenth poll at the latest.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.call();
        });
    }

    /** Starts the app as a user does, with the player and device set up. */
    public static void startApp() {
        setUpPlayerAndDevice();
        // main is kept for open(String) and openVideoDetail, which start screens from it.
        main = DynamicTabTest.startOnDynamicTab();
    }

    @Before
    public void setUp() {
        startApp();
    }

    @After
    public void tearDown() {
        // Every controller still in the list is destroyed, and the list is emptied for the next
        // test.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /** Opens the detail screen the app started with the intent. */
    public static VideoDetailTextureViewActivity open(Intent intent) {
        // Fails at once if the intent targets another screen.
        assertEquals(VideoDetailTextureViewActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<VideoDetailTextureViewActivity> c = Robolectric.buildActivity(VideoDetailTextureViewActivity.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens a seeded video the way the app does (PrivetixApplication.openVideoDetail). */
    public static VideoDetailTextureViewActivity open(String id) {
        Application app = RuntimeEnvironment.getApplication();
        // Starts from the first seeded video, so an unknown id opens that one. The loop does not
        // break, so with several matches the last one wins.
        JsonObject v = Backend.store.array("video_videos").get(0).getAsJsonObject();
        for (JsonElement e : Backend.store.array("video_videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                v = e.getAsJsonObject();
            }
        }
        VideoInfo info;
        try {
            // VideoInfo is built from an org.json object, so the Gson object is re-parsed; a parse
            // failure becomes an AssertionError instead of a checked exception.
            info = new VideoInfo(new org.json.JSONObject(v.toString()));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
        PrivetixApplication.openVideoDetail(main, info);
        // Building through open(Intent) also checks the target and records the controller.
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Leaves the detail screen (back), as a user does before opening the next one. */
    public static void close(VideoDetailTextureViewActivity detail) {
        // The return right after remove ends the loop once the list has changed; a screen that is
        // not in the list is left alone.
        for (ActivityController<?> c : opened) {
            if (c.get() == detail) {
                c.pause().stop().destroy();
                opened.remove(c);
                return;
            }
        }
    }

    static PlayerAuthorTabFragment authorTab(VideoDetailTextureViewActivity a) {
        // The author tab is looked up by PlayerDataManager.TAG_AUTHOR, which holds the comment
        // list and its header.
        return (PlayerAuthorTabFragment) a.getSupportFragmentManager().findFragmentByTag(PlayerDataManager.TAG_AUTHOR);
    }

    static ListView commentList(VideoDetailTextureViewActivity a) {
        return (ListView) authorTab(a).getView().findViewById(R.id.player_tab01_listview);
    }

    static CommentAdapter comments(VideoDetailTextureViewActivity a) {
        // The list wraps its adapter in a HeaderViewListAdapter, so the CommentAdapter is
        // unwrapped to index comments without the header.
        return (CommentAdapter) ((HeaderViewListAdapter) commentList(a).getAdapter()).getWrappedAdapter();
    }

    static View header(VideoDetailTextureViewActivity a) {
        ListView list = commentList(a);
        // Position 0 of the wrapping adapter is the header view with the author's count, nick and
        // buttons.
        return list.getAdapter().getView(0, null, list);
    }

    static BaseMediaPlayer.State state(VideoDetailTextureViewActivity a) {
        return a.getPlayerState();
    }

    static JsonObject video(String id) {
        return Backend.store.array("video_videos").get(indexOf(id)).getAsJsonObject();
    }

    /**
     * Returns -1 when no video has the id; video(id) then calls get(-1) on the JsonArray, which
     * throws.
     */
    static int indexOf(String id) {
        int i = 0;
        for (JsonElement e : Backend.store.array("video_videos")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Returns the field from the first record whose bid matches, and 0 when no record matches.
     */
    static int balance(String collection, String bid, String field) {
        for (JsonElement e : Backend.store.array(collection)) {
            if (e.getAsJsonObject().get("bid").getAsString().equals(bid)) {
                return e.getAsJsonObject().get(field).getAsInt();
            }
        }
        return 0;
    }

    static void send(VideoDetailTextureViewActivity a, String text) {
        // Types into the emoticon keyboard bar's edit text and clicks its send button, as a user
        // posts.
        XhsEmoticonsKeyBoardBar bar = (XhsEmoticonsKeyBoardBar) a.findViewById(R.id.kv_bar);
        bar.getEditText().setText(text);
        bar.getSendButton().performClick();
    }

    @Test
    public void aVideoOpenedFromTheFeedPlaysAndListsItsComments() {
        DynamicFragment feed = (DynamicFragment) DynamicActivity.fragments.get(0);
        // The feed loads asynchronously, so it is polled until it has items.
        waitFor(() -> feed.getItems().size() > 0);
        ListView list = ((PullToRefreshListView) feed.getView().findViewById(R.id.pull_refresh_lv)).getRefreshableView();
        // The first card sits after the list's header views, at position getHeaderViewsCount.
        View card = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        card.findViewById(R.id.iv_video_pic).performClick();
        VideoDetailTextureViewActivity detail = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Joining id and gameid in one string checks both in a single assertion.
        assertEquals("5001 52483", detail.getVideoInfo().id + " " + detail.getVideoInfo().gameid);

        waitFor(() -> comments(detail).getCount() == 1);
        assertEquals("太厉害了", comments(detail).getItem(0).content);
        // the player and the comments get the screen above a one-row comment bar
        assertTrue(detail.findViewById(R.id.headerTabsView).getHeight() > detail.findViewById(R.id.texureview).getHeight());
        // A comment bar under 100 pixels tall is taken as one row.
        assertTrue(detail.findViewById(R.id.kv_bar).getHeight() < 100);
        // The player stays IDLE until its load button is clicked.
        assertEquals(BaseMediaPlayer.State.IDLE, state(detail));

        detail.findViewById(R.id.ibtn_load_video).performClick();
        waitFor(() -> state(detail) == BaseMediaPlayer.State.PLAYING);
        assertEquals("http://m.videohub.example/v/1.flv", detail.getMediaPlayer().getUrl());
        assertEquals(View.GONE, detail.findViewById(R.id.ibtn_load_video).getVisibility());

        detail.findViewById(R.id.ibtn_control).performClick();
        // The control button pauses synchronously, with no wait needed.
        assertEquals(BaseMediaPlayer.State.PAUSE, state(detail));
    }

    @Test
    public void aPostedCommentShowsAfterTheReloadAndTooShortOnesAreRefused() {
        LoginActivityTest.logIn("laowang", "wang2024");
        VideoDetailTextureViewActivity detail = open("9001");
        waitFor(() -> comments(detail).getCount() == 3);
        int stored = Backend.store.array("video_comments").size();

        // An empty text and a two-character one are each refused by their own toast, and the
        // stored comment count stays unchanged.
        send(detail, "");
        assertEquals(detail.getString(R.string.video_detail_activity_comment_empty), ShadowToast.getTextOfLatestToast());
        send(detail, "好看");
        assertEquals(detail.getString(R.string.video_detail_activity_comment_too_short), ShadowToast.getTextOfLatestToast());
        assertEquals(stored, Backend.store.array("video_comments").size());

        send(detail, "这一刀补得漂亮");
        // the list may also reload when the video's details arrive, so the posted reply clears the input
        waitFor(() -> comments(detail).getCount() == 4
                && ((XhsEmoticonsKeyBoardBar) detail.findViewById(R.id.kv_bar)).getEditText().getText().length() == 0);
        // The new comment is listed first, with the poster's nick.
        assertEquals("这一刀补得漂亮", comments(detail).getItem(0).content);
        assertEquals("老王", comments(detail).getItem(0).nick);

        // a reply: check the comment to answer, then send
        View row = comments(detail).getView(0, null, commentList(detail));
        // Clicking a comment's content marks it as the one answered; the reply then lists first
        // with replyContent holding the answered text.
        row.findViewById(R.id.ctv_comment_content).performClick();
        send(detail, "同意楼上的说法");
        waitFor(() -> comments(detail).getCount() == 5);
        assertEquals("这一刀补得漂亮", comments(detail).getItem(0).replyContent);
    }

    @Test
    public void followCollectFlowersAndGiftsChangeTheStoredStateAndTheBalance() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        VideoDetailTextureViewActivity detail = open("9002");
        // Waits until the asset info is loaded and the header shows the play count and the
        // author's nick.
        waitFor(() -> PlayerDataManager.getInstance().getAssetInfo() != null
                && ((android.widget.TextView) header(detail).findViewById(R.id.tv_player_tab01_count)).getText().toString().endsWith("播放")
                && ((android.widget.TextView) header(detail).findViewById(R.id.tv_player_tab01_nick)).getText().toString().contains("老王"));

        assertFalse(DynamicTabTest.follows("10001", "10003"));
        // The follow click is checked both in the store and in PlayerDataManager's fan flag.
        header(detail).findViewById(R.id.iv_player_tab01_fen).performClick();
        waitFor(() -> DynamicTabTest.follows("10001", "10003"));
        waitFor(() -> PlayerDataManager.getInstance().isFans());

        detail.findViewById(R.id.ibtn_collection).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.lv_paidan) != null
                && ShadowDialog.getLatestDialog().isShowing());
        ListView lists = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_paidan);
        // The collect dialog lists two lists; item 1 is chosen, and 9002 must appear in the works
        // of the second stored list.
        assertEquals(2, lists.getCount());
        lists.performItemClick(null, 1, 1);
        waitFor(() -> Backend.store.array("zone_paidan").get(1).getAsJsonObject().getAsJsonArray("works").toString().contains("9002"));
        waitFor(() -> detail.findViewById(R.id.ibtn_collection).isEnabled());

        header(detail).findViewById(R.id.iv_player_tab01_flower).performClick();
        Dialog flowers = ShadowDialog.getLatestDialog();
        assertTrue(flowers instanceof SendGiftDialog);
        // Sending item 1 takes the balance from 250 to 240 and raises the video's flower count to
        // 10.
        waitFor(() -> ((android.widget.TextView) flowers.findViewById(R.id.tv_send_balance)).getText().toString().contains("250"));
        ((ListView) flowers.findViewById(R.id.lv_send_items)).setItemChecked(1, true);
        flowers.findViewById(R.id.btn_send).performClick();
        waitFor(() -> balance("zone_flowers", "10001", "flower") == 240);
        assertEquals(10, video("9002").get("flower").getAsInt());

        header(detail).findViewById(R.id.iv_player_tab01_gift).performClick();
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftDialog);
        waitFor(() -> ((ListView) gifts.findViewById(R.id.lv_send_items)).getCount() == 2
                && ((android.widget.TextView) gifts.findViewById(R.id.tv_send_balance)).getText().toString().contains("500"));
        // 送出 lies inside the window the video screen gives the dialog
        int[] at = new int[2];
        // The send button's top in window coordinates plus its height must fit within the dialog's
        // decor view height.
        gifts.findViewById(R.id.btn_send).getLocationInWindow(at);
        assertTrue(at[1] + gifts.findViewById(R.id.btn_send).getHeight() <= gifts.getWindow().getDecorView().getHeight());
        gifts.findViewById(R.id.btn_send).performClick();
        // The gift costs 10 coins: 500 - 10 = 490, and the video's gift count becomes 1.
        waitFor(() -> balance("video_wallets", "10001", "coin") == 490);
        assertEquals(1, video("9002").get("gift").getAsInt());

        header(detail).findViewById(R.id.iv_player_tab01_reward).performClick();
        Dialog reward = ShadowDialog.getLatestDialog();
        waitFor(() -> ((android.widget.TextView) reward.findViewById(R.id.tv_send_balance)).getText().toString().contains("490"));
        // The reward dialog's decor view is as wide as the video screen's.
        assertEquals(detail.getWindow().getDecorView().getWidth(), reward.getWindow().getDecorView().getWidth());
        reward.findViewById(R.id.btn_send).performClick();
        // The reward costs 1 coin: 490 - 1 = 489.
        waitFor(() -> balance("video_wallets", "10001", "coin") == 489);
        assertEquals(1, video("9002").get("reward").getAsInt());
        // The author 10003 holds 50 coins plus 10 from the gift plus 1 from the reward, 61 in all.
        assertEquals(50 + 10 + 1, balance("video_wallets", "10003", "coin"));

        // reopened, the video shows its author followed; the unfollow dialog stops following
        close(detail);
        VideoDetailTextureViewActivity again = open("9002");
        waitFor(() -> PlayerDataManager.getInstance().getAssetInfo() != null && PlayerDataManager.getInstance().isFans());
        header(again).findViewById(R.id.iv_player_tab01_fen).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_no).performClick();
        waitFor(() -> !DynamicTabTest.follows("10001", "10003") && !PlayerDataManager.getInstance().isFans());
    }

    @Test
    public void theFlowerAndRewardButtonsOpenTheirOwnDialogsAndShareSendsTheVideo() throws Exception {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        VideoDetailTextureViewActivity detail = open("9001");
        // Each dialog is dismissed before the next button is clicked, so the next getLatestDialog
        // returns the dialog just opened.
        detail.findViewById(R.id.ibtn_send_flower).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SendGiftDialog);
        ShadowDialog.getLatestDialog().dismiss();
        detail.findViewById(R.id.ibtn_send_reward).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.privetix.android.widget.SendFlowerDialog);
        ShadowDialog.getLatestDialog().dismiss();

        detail.findViewById(R.id.ibtn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT, and its text and platform
        // extra are read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("新手教学：补刀技巧 http://m.videohub.example/v/9001.html"));
        assertEquals("WEIXIN", send.getStringExtra("platform"));

        // the rank list: the page of the video's game, from the stored rankings
        waitFor(() -> PlayerDataManager.getInstance().getAssetInfo() != null);
        detail.findViewById(R.id.tv_rank_list).performClick();
        // The rank dialog's WebView is the first child of the dialog's content view; the page at
        // its last loaded URL is fetched and its HTML checked for the ranking row.
        android.webkit.WebView ranks = (android.webkit.WebView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        java.net.URLConnection page = new java.net.URL(shadowOf(ranks).getLastLoadedUrl()).openConnection();
        assertTrue(new String(page.getInputStream().readAllBytes(), "UTF-8").contains("<li>英雄联盟精彩操作 老王 4300</li>"));
    }

    @Test
    public void aGuestMustLogInToFollowAndAHiddenVideoOpensTheNotPublicScreen() {
        // With no user, the follow click starts the login screen instead of following.
        PrivetixApplication.userInfo = null;
        VideoDetailTextureViewActivity detail = open("9001");
        waitFor(() -> PlayerDataManager.getInstance().getAssetInfo() != null);
        header(detail).findViewById(R.id.iv_player_tab01_fen).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // the login's answer (result 100, code 0) goes back to the screen, which then follows
        LoginActivityTest.logIn("newbie", "newbie2024");
        // receiveResult hands the login's result code and code extra back to the detail screen as
        // its activity result.
        shadowOf(detail).receiveResult(login, LoginActivity.RESULT_LOGGED_IN, new Intent().putExtra("code", 0));
        // The follow target is 10001, the author of video 9001, and the follower is the account
        // just logged in.
        waitFor(() -> DynamicTabTest.follows(PrivetixApplication.userInfo.bid, "10001"));

        VideoInfo hidden = new VideoInfo();
        hidden.id = "9001";
        // audit -1 makes openVideoDetail start VideoNotPublicActivity instead of the detail
        // screen.
        hidden.audit = -1;
        PrivetixApplication.openVideoDetail(main, hidden);
        assertEquals(VideoNotPublicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHdStreamPlaysOnlyWhileThe720pRightLastsAndAnH5LinkOpensByItsId() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        VideoDetailTextureViewActivity plain = open("9001");
        plain.findViewById(R.id.ibtn_load_video).performClick();
        waitFor(() -> state(plain) == BaseMediaPlayer.State.PLAYING);
        // Without the 720p right the plain stream URL plays.
        assertEquals("http://m.videohub.example/v/9001.flv", plain.getMediaPlayer().getUrl());
        close(plain);

        // the 720p right is bought elsewhere; here it is set as bought, until an hour from now
        com.privetix.android.tools.EventReporter.report(main, "10001720p_time", System.currentTimeMillis() / 1000 + 3600);
        // An intent carrying from_h5 and a numeric video_id has no VideoInfo, so the screen loads
        // the details by id; the title and three comments are waited for.
        Intent h5 = new Intent(main, VideoDetailTextureViewActivity.class).putExtra("from_h5", true).putExtra("video_id", 9001);
        VideoDetailTextureViewActivity hd = open(h5);
        waitFor(() -> hd.getVideoInfo() != null && comments(hd).getCount() == 3);
        assertEquals("新手教学：补刀技巧", hd.getVideoInfo().title);
        hd.findViewById(R.id.ibtn_load_video).performClick();
        waitFor(() -> state(hd) == BaseMediaPlayer.State.PLAYING);
        // With the right still valid, the 720 stream plays and the quality label shows the HD
        // string.
        assertEquals("http://m.videohub.example/v/9001_720.flv", hd.getMediaPlayer().getUrl());
        assertEquals(hd.getString(R.string.videoplay_MP4_HD_720),
                ((android.widget.TextView) hd.findViewById(R.id.tv_video_quailty)).getText().toString());
    }
}
