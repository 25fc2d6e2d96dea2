/*
 * Tests the my-characters screen against the backend store. Listing, searching and adding through
 * a dialog, pinning with a row button, and deleting each change the stored game list of user
 * 10001. stored and storedIds read that list back as a space-separated id string, so every
 * assertion checks order as well as membership. The test logs in first, then builds the screen and
 * takes the fragment from its container, so every later step acts on data loaded for that user.
 */
package com.privetix.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.privetix.android.R;
import com.privetix.android.activity.DynamicMyCharactersActivity;
import com.privetix.android.entity.DynamicGeneGame;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import support.AppTest;

/** My characters: the game list, search and add, pin and delete change the stored list. */
public class CharacterListTest extends AppTest {

    static JsonArray stored() {
        // The games are keyed by 10001, the id of the account the test logs in as.
        return Backend.store.object("dynamic_gene").getAsJsonObject("games").getAsJsonArray("10001");
    }

    static String storedIds() {
        // Ids are joined in stored order, giving for example "1001 1002 1003", and the trailing
        // space is trimmed.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < stored().size(); i++) {
            sb.append(stored().get(i).getAsJsonObject().get("gameId").getAsString()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void gamesAreListedSearchedAddedPinnedAndDeleted() {
        com.privetix.android.activity.LoginActivityTest.logIn("xiaoyu", "fish2024");
        DynamicMyCharactersActivity screen = Robolectric.buildActivity(DynamicMyCharactersActivity.class).setup().get();
        DynamicCharacterFragment fragment = (DynamicCharacterFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_my_character_container);
        waitUntil(() -> fragment.dataList.size() == 3);
        assertEquals("1001 1002 1003", storedIds());
        // a page shorter than the page size of 20 is the last
        assertFalse(fragment.hasMoreData(1, fragment.dataList.size()));

        fragment.searchGame("炉石", 1);
        // The search dialog shows before its result row is filled, so the wait requires both the
        // right button and a visible item.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.layout_item).getVisibility() == View.VISIBLE);
        Dialog result = ShadowDialog.getLatestDialog();
        result.findViewById(R.id.dialog_btn_right).performClick();
        waitUntil(() -> fragment.dataList.size() == 4);
        // The added game 1005 goes into second place after 1001, not at the end of the list.
        assertEquals("1001 1005 1002 1003", storedIds());

        // the row's up button pins the game on top
        View row = fragment.adapter.getView(2, null, null);
        // In the order 1001 1005 1002 1003, row 2 is game 1002; after the click, both the store
        // and the fragment's list must start with it.
        row.findViewById(R.id.ibtn_up_down).performClick();
        waitUntil(() -> storedIds().startsWith("1002"));
        waitUntil(() -> ((DynamicGeneGame) fragment.dataList.get(0)).getGameId() == 1002);

        // Row 3 holds 1003, the id the wait below expects gone from the store; the callback only
        // updates the local list, so the store check shows that the deleter reached the backend.
        new com.privetix.android.game.GameDeleter().delete(screen, fragment.dataList.get(3), () -> {
            fragment.dataList.remove(3);
            fragment.adapter.notifyDataSetChanged();
        });
        waitUntil(() -> fragment.dataList.size() == 3 && !storedIds().contains("1003"));
        // Takes the next started activity off the queue; its value is not checked.
        shadowOf(screen).getNextStartedActivity();
    }
}
