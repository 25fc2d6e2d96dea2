package com.privetix.android.game;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.http.PrivetixApi;

import java.util.List;

/**
 * Pins a game of the characters list on top, or unpins a pinned one, on the server and then in
 * the list: a pinned game moves to the front, an unpinned one to just after the pinned games.
 */
public class GameOrderHelper {

    public void changeOrder(final Context context, final int position, final List<DynamicGeneGame> games,
            final BaseAdapter adapter) {
        if (PrivetixApplication.userInfo == null || position < 0 || position >= games.size()) {
            return;
        }
        final DynamicGeneGame game = games.get(position);
        final boolean stick = !game.getIsSticked();
        PrivetixApi.updateGeneGame(Integer.parseInt(PrivetixApplication.userInfo.bid), stick ? 1 : 2,
                game.getGameId(), game.getGameType(), new PrivetixApi.GeneGameUpdateCallback() {
                    @Override
                    public void onDone() {
                        games.remove(game);
                        game.setIsSticked(stick ? 1 : 0);
                        int index = 0;
                        if (!stick) {
                            while (index < games.size() && games.get(index).getIsSticked()) {
                                index++;
                            }
                        }
                        games.add(index, game);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String message) {
                        Toast.makeText(context, TextUtils.isEmpty(message) ? "操作失败" : message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
