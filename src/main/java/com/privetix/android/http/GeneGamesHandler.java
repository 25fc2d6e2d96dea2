/*
 * Passes a page of characters-list games to onGeneGames, after DataListHandler has parsed the
 * reply's data array into DynamicGeneGame items.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicGeneGame;

import java.util.List;

/** A page of the user's characters (games) list. */
final class GeneGamesHandler extends DataListHandler<DynamicGeneGame, PrivetixApi.GeneGameListCallback> {

    GeneGamesHandler(PrivetixApi.GeneGameListCallback callback) {
        super(callback, DynamicGeneGame.class);
    }

    @Override
    void onList(List<DynamicGeneGame> list) {
        callback.onGeneGames(list);
    }
}
