/*
 * Asks PrivetixApi for the logged-in user's gene games and lists each one as its name and type
 * name. Two lists run side by side: games holds the objects and names holds the rows the adapter
 * shows, so a row position indexes both. Tapping a row opens DynamicGameDetailActivity with that
 * game. With no logged-in user, nothing is requested and the list stays empty.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.privetix.android.R;
import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.http.PrivetixApi;

import java.util.ArrayList;
import java.util.List;

/** The games the user plays (first page of their characters list); a game opens its detail. */
public class DynamicNewGameActivity extends Activity {

    /**
     * Must keep the same length and order as names, because onItemClick reads games by the row
     * position.
     */
    final List<DynamicGeneGame> games = new ArrayList<DynamicGeneGame>();
    final List<String> names = new ArrayList<String>();
    /**
     * The adapter wraps names itself, so adding to names and then calling notifyDataSetChanged
     * updates the list.
     */
    ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_new_game);
        findViewById(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        ListView list = (ListView) findViewById(R.id.lv_new_game);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(DynamicNewGameActivity.this, DynamicGameDetailActivity.class)
                        .putExtra("game", games.get(position)));
            }
        });
        if (PrivetixApplication.userInfo == null) {
            return;
        }
        // The call passes the arguments 1 and 20, so one reply adds at most what that single
        // request returns.
        PrivetixApi.getGeneGames(PrivetixApplication.userInfo.bid, 1, 20, new PrivetixApi.GeneGameListCallback() {
            @Override
            public void onGeneGames(List<DynamicGeneGame> list) {
                // Games and names are appended in the same loop order, which keeps positions
                // aligned. A second callback would append after the first batch instead of
                // replacing it.
                games.addAll(list);
                for (DynamicGeneGame game : list) {
                    names.add(game.getGame() + "  " + game.getGameTypeName());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
