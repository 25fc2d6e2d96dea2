package com.privetix.zhw.domain.bean;

/**
 * Coins a device or game can earn, as the install-scan endpoints report them.
 */
public class CoinNewEntity {

    private int coin;

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
