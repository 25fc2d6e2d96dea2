/*
 * Logs how many games came back for bid since timeStamp, then passes the parsed list to
 * onGeneGames; both numbers are kept only for that log line.
 */
package com.privetix.android.http;

import com.privetix.android.entity.DynamicGeneGame;
import com.privetix.android.tools.Logger2;

import java.util.List;

/** Games the user started playing since the last check (timeStamp, seconds) for bid. */
final class NewGeneGamesHandler extends DataListHandler<DynamicGeneGame, PrivetixApi.GeneGameListCallback> {

    final int timeStamp;
    final int bid;

    NewGeneGamesHandler(PrivetixApi.GeneGameListCallback callback, int timeStamp, int bid) {
        super(callback, DynamicGeneGame.class);
        this.timeStamp = timeStamp;
        this.bid = bid;
    }

    @Override
    void onList(List<DynamicGeneGame> list) {
        // Example: with bid 42, timeStamp 1000 and three games, this logs "new games of 42 since
        // 1000: 3".
        Logger2.log("HttpRequestModule", "new games of " + bid + " since " + timeStamp + ": " + list.size());
        callback.onGeneGames(list);
    }
}
