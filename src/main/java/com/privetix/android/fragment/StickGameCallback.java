/*
 * Completes stickGame once the add request is answered. On success it closes the loading dialog,
 * inserts the game after the stuck games and refreshes the fragment's adapter and empty view. On
 * error it shows the message and closes the dialog.
 */
package com.privetix.android.fragment;

import android.app.Dialog;

import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.http.PrivetixApi;

class StickGameCallback extends PrivetixApi.GeneGameAddCallback {

    final Dialog dialog;
    final DynamicGeneGame game;
    final DynamicCharacterFragment fragment;

    StickGameCallback(DynamicCharacterFragment fragment, Dialog dialog, DynamicGeneGame game) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.game = game;
    }

    @Override
    public void onDone() {
        dialog.dismiss();
        // 插入到所有置顶游戏之后
        int position = 0;
        // Counting stuck games gives the slot after them only while stuck games lead the list;
        // with [stuck, stuck, plain] the count is 2, so the game lands before the plain one.
        for (int i = 0; i < fragment.dataList.size(); i++) {
            if (fragment.dataList.get(i).getIsSticked()) {
                position++;
            }
        }
        fragment.dataList.add(position, game);
        fragment.adapter.notifyDataSetChanged();
        fragment.printf("---onSuccess-->" + game.getGame());
        // Needed when the list was empty, so the empty view gives way to the list.
        fragment.updateEmptyView();
    }

    @Override
    public void onError(String message) {
        fragment.showToast(message);
        dialog.dismiss();
        fragment.printf("--onFailure--->" + message);
    }
}
