/*
 * Shows the DynamicGeneGame passed as a serializable extra: its icon through ImageLoaderTools, its
 * name, its type name and a player count. Tapping the zone text opens the game's URL through
 * UrlOpener. When the extra is missing, the screen closes before any view is filled.
 */
package com.privetix.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.android.R;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.tools.ImageLoaderTools;
import com.privetix.android.tools.ImageOptions;
import com.privetix.android.tools.StringUtils2;
import com.privetix.android.tools.UrlOpener;

/** One game (extra "game"): its icon, name, kind, players and a way into its game zone. */
public class DynamicGameDetailActivity extends Activity {

    DynamicGeneGame game;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic_game_detail);
        game = (DynamicGeneGame) getIntent().getSerializableExtra("game");
        findViewById(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        if (game == null) {
            finish();
            return;
        }
        ImageLoaderTools.displayUrl(game.getIcon(), (ImageView) findViewById(R.id.iv_game_icon), new ImageOptions());
        ((TextView) findViewById(R.id.tv_game_name)).setText(game.getGame());
        ((TextView) findViewById(R.id.tv_game_des_type)).setText(game.getGameTypeName());
        ((TextView) findViewById(R.id.tv_game_des_count)).setText(
                StringUtils2.formatCount(game.getPlayCount(), 10000.0d, 1) + "人在玩");
        findViewById(R.id.tv_game_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game field is set and checked before this listener exists, so a tap always
                // has a game whose URL can be opened.
                UrlOpener.open(DynamicGameDetailActivity.this, game.getGameUrl());
            }
        });
    }
}
