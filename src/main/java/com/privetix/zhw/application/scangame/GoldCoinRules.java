/*
 * Two static checks take a context and a game and return constants: isAllowed always returns true
 * and isBlocked always returns false.
 */
package com.privetix.zhw.application.scangame;

import android.content.Context;

import com.privetix.zhw.application.scangame.entity.GoldCoinGame;

public class GoldCoinRules {
    public synchronized static boolean isAllowed(Context context, GoldCoinGame goldCoinGame) {
        return true;
    }

    public synchronized static boolean isBlocked(Context context, GoldCoinGame goldCoinGame){
        return false;
    }
}
