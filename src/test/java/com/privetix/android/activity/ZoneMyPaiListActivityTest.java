/*
 * Robolectric tests of ZoneMyPaiListActivity against the in-process backend store. Each test
 * starts the app logged out, logs a user in, builds the activity, and then checks both the
 * screen's lists and the store's "zone_paidan" array. The helper input fills and confirms the
 * latest input dialog; playlist looks the result up in the store by title. The first test creates
 * a playlist, renames one, opens a video and deletes a video. The second refuses a blank name and
 * loads the user's own videos one page at a time.
 */
package com.privetix.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;


import backend.Backend;
import backend.Store;
import support.AppTest;

/** My playlists: their videos, a new one, renaming, taking a video out; my own videos, a page at a time. */
public class ZoneMyPaiListActivityTest extends AppTest {

    @Before
    public void start() {
        ZonePersonalZoneActivityTest.startApp();
    }

    /**
     * Scans the store's "zone_paidan" array for an exact title match and returns null when nothing
     * matches, so a waitUntil on a non-null result means "saved by now". Every element needs a
     * "title" string, or getAsString throws.
     */
    static JsonObject playlist(String title) {
        for (JsonElement e : Backend.store.array("zone_paidan")) {
            if (e.getAsJsonObject().get("title").getAsString().equals(title)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Types the text into the input dialog and confirms it. */
    static void input(String text) {
        // Acts on whichever dialog was shown last, so it must run straight after the click that
        // opens the input dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(text);
        dialog.findViewById(R.id.btn_input_ok).performClick();
    }

    @Test
    public void playlistIsCreatedRenamedAndAVideoTakenOut() {
        LoginActivityTest.logIn("xiaoyu", "fish2024");
        ZoneMyPaiListActivity pai = Robolectric.buildActivity(ZoneMyPaiListActivity.class).setup().get();
        // The titles and the first playlist's videos fill separately, so waiting on both sizes
        // keeps the assertions off a half-loaded screen.
        waitUntil(() -> pai.titleList.size() == 2 && pai.beanList.size() == 2);
        assertEquals("《解说合集》", pai.titleView.getText().toString());
        assertEquals("视频标题1", pai.beanList.get(0).getTitle());
        assertEquals(2, pai.total);

        // A new playlist: the titles load again after the success message.
        pai.findViewById(R.id.tv_pai_create_row).performClick();
        input("周末看");
        // The store is checked before the screen: the title list is only reloaded after the
        // server's answer, so it is awaited on its own.
        waitUntil(() -> playlist("周末看") != null);
        VideoDetailTest.waitFor(() -> pai.titleList.size() == 3);
        // The new playlist comes after the two that existed, at index 2.
        assertEquals("周末看", pai.titleList.get(2).getTitle());

        // Renaming the current one.
        pai.findViewById(R.id.tv_pai_rename).performClick();
        // The rename dialog is prefilled with the bare title, without the 《》 brackets that
        // titleView adds around it.
        assertEquals("解说合集", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input)).getText().toString());
        input("精选解说");
        waitUntil(() -> playlist("精选解说") != null);
        // After the rename, the header shows the new name in brackets and both videos are still
        // listed.
        VideoDetailTest.waitFor(() -> "《精选解说》".equals(pai.titleView.getText().toString()) && pai.beanList.size() == 2);

        // A video opens on the screen openVideo picks.
        ListView items = pai.itemListView.getRefreshableView();
        // Position 1, not 0, because the pull-to-refresh list puts a header row first; the check
        // below expects position 1 to open beanList index 0.
        items.performItemClick(null, 1, 1);
        Intent open = shadowOf(pai).getNextStartedActivity();
        assertEquals(VideoDetailTextureViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(pai.beanList.get(0).getId(), open.getIntExtra("video_id", 0));

        // Taking the first video out, after the question.
        View row = pai.beanAdapter.getView(0, null, items);
        row.findViewById(R.id.iv_btn_del).performClick();
        assertEquals("是否从收藏中删除该视频？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_content)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_dialog_confirm).performClick();
        // Deleting brings both the list and total from 2 down to 1, and the stored playlist's
        // works array keeps only the remaining id.
        waitUntil(() -> pai.beanList.size() == 1);
        assertEquals(1, pai.total);
        assertEquals("[\"5002\"]", Store.find(Backend.store.array("zone_paidan"), "id", "p100").get("works").toString());
    }

    @Test
    public void anEmptyNameIsRefusedAndMyVideosAreOnTheirTab() {
        LoginActivityTest.logIn("laowang", "wang2024");
        ZoneMyPaiListActivity pai = Robolectric.buildActivity(ZoneMyPaiListActivity.class).setup().get();
        // The create button is used only once the title list reports its end, so the screen is
        // fully loaded.
        waitUntil(() -> pai.titleListEnd);
        pai.findViewById(R.id.tv_pai_create).performClick();
        // A name made only of spaces: the next checks expect a message dialog and the store still
        // holding just its two playlists, so nothing was sent.
        input("   ");
        assertEquals("拍单名称不能为空", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.loading_dialog_message)).getText().toString());
        assertEquals(2, Backend.store.array("zone_paidan").size());

        pai.findViewById(R.id.rb_my_pai_videos).performClick();
        // The first page holds 10 of the user's 20 videos.
        waitUntil(() -> pai.myPaiList.size() == 10);
        assertEquals("手游上分实况", pai.myPaiList.get(0).getTitle());
        // scrolled to its last row, the list asks the second (last) page of his 20
        ListView mine = pai.myPaiListView.getRefreshableView();
        // Header rows come before data rows, so header count plus 9 selects the tenth, last loaded
        // video.
        mine.setSelection(mine.getHeaderViewsCount() + 9);
        // Running the main looper lets the selection settle before the scroll event is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric does not scroll, so the idle scroll state is sent by hand; being at the last
        // row, the list asks for the next page.
        pai.myPaiListView.onScrollStateChanged(mine, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 20 videos in pages of 10 means the second page is the last, so isLastPage must be set.
        waitUntil(() -> pai.myPaiList.size() == 20);
        assertTrue(pai.isLastPage);
        assertTrue(mine.isShown());
        // Position 20, one header row ahead, is the 20th video, myPaiList index 19.
        mine.performItemClick(null, 20, 20);
        assertEquals(pai.myPaiList.get(19).getId(), shadowOf(pai).getNextStartedActivity().getIntExtra("video_id", 0));
    }
}
