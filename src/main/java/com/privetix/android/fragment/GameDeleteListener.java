/*
 * Handles the confirm button of the fragment's game dialog: it closes the dialog first, then hands
 * the shown game to stickGame, which adds it to the user's list.
 */
package com.privetix.android.fragment;

import android.app.Dialog;
import android.view.View;

import com.privetix.android.entity.DynamicGeneGame;

class GameDeleteListener implements View.OnClickListener {
    final DynamicCharacterFragment fragment;
    final Dialog dialog;
    final DynamicGeneGame game;

    GameDeleteListener(DynamicCharacterFragment fragment, Dialog dialog, DynamicGeneGame game) {
        this.fragment = fragment;
        this.dialog =dialog;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        fragment.stickGame(game);
    }
}
