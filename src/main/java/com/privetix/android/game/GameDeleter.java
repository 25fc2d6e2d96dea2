/*
 * Deletes a game from the user's characters list through updateGeneGame. It reports success
 * through the caller's callback, and on an error it only shows a toast.
 */
package com.privetix.android.game;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.privetix.android.base.PrivetixApplication;
import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.http.PrivetixApi;

/**
 * Removes a game from the signed-in user's characters list on the server; the caller updates its
 * list on success.
 */
public class GameDeleter {

    /**
     * This is called only after the server confirms the deletion.
     */
    public interface GameDeleteCallback {
        void onSuccess();
    }

    public void delete(final Context context, DynamicGeneGame game, final GameDeleteCallback callback) {
        // With no signed-in user nothing is sent and the callback never fires.
        if (PrivetixApplication.userInfo == null) {
            return;
        }
        // Action 3 is sent for deletion; the game's id and type name the entry.
        PrivetixApi.updateGeneGame(Integer.parseInt(PrivetixApplication.userInfo.bid), 3, game.getGameId(),
                game.getGameType(), new PrivetixApi.GeneGameUpdateCallback() {
                    @Override
                    public void onDone() {
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(String message) {
                        // The server's message is shown, or "删除失败" when it is empty; the callback
                        // is not called.
                        Toast.makeText(context, TextUtils.isEmpty(message) ? "删除失败" : message,
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
