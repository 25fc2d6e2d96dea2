/*
 * Receives the result of a game search started by searchGame. A found game replaces the loading
 * dialog with the filled game dialog. No match closes the loading dialog and offers a confirm
 * dialog whose retry button reopens the search dialog, and an error closes it with a toast.
 */
package com.privetix.android.fragment;

import android.view.View;
import android.widget.Toast;

import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.http.PrivetixApi;
import com.privetix.android.im.dialog.DialogFactory;

class GameSearchCallback extends PrivetixApi.GeneGameSearchCallback {

    final String name;
    final DynamicCharacterFragment fragment;

    GameSearchCallback(DynamicCharacterFragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    @Override
    public void onGeneGame(DynamicGeneGame game) {
        // A null game means no match; the loading dialog must be closed here because
        // showGameDialog is not called to replace it.
        if (game == null) {
            fragment.dismissLoadingDialog();

            String txt = "没有搜到与\"" + name + "\"相关的结果哦！";
            // The quoted name is the text the user searched for, kept from the constructor.
            DialogFactory.showConfirmDialog(fragment.context, txt, "重新搜索", "取消", false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.showSearchDialog();
                }
            });
        } else {
            // showGameDialog closes the loading dialog itself before showing the result.
            fragment.showGameDialog(game);
        }
    }


    @Override
    public void onError(String error) {
        fragment.dismissLoadingDialog();
        Toast.makeText(fragment.getActivity(), "搜索失败!", Toast.LENGTH_SHORT).show();
    }
}
