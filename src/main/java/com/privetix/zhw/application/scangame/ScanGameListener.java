package com.privetix.zhw.application.scangame;

import com.privetix.zhw.application.scangame.entity.GoldCoinGame;

import java.util.List;

import rx.Observable;

/**
 * The server side of the install scan. Each call emits one CoinNewEntity: the coins the call
 * concerns.
 */
public interface ScanGameListener {

    /**
     * Takes the install task of a game for this device; emits the coins the game gives.
     */
    Observable claimCoin(String gameId, String deviceId, String bid);

    /**
     * Moves the device's earned coins into the user's account; emits how many moved.
     */
    Observable queryStatus(String deviceId, String bid);

    /**
     * Emits the coins earned on this device and not yet in an account.
     */
    Observable requestMaxCoin(String deviceId, String bid);

    /**
     * Reports newly found packages; emits the coins earned on this device.
     */
    Observable uploadPackages(List<String> packages, String deviceId);

    /**
     * Grants an installed game's coins, to the user's account or, logged out, to the device.
     */
    Observable transferCoin(GoldCoinGame game, String bid, String deviceId);
}
