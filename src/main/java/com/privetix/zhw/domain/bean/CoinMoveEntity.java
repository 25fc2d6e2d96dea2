/*
 * Plain holder of two ints, coin and coinAdd, which can be reached through the public fields or
 * through the getters and setters.
 */
package com.privetix.zhw.domain.bean;

public class CoinMoveEntity {
    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getCoinAdd() {
        return coinAdd;
    }

    public void setCoinAdd(int coinAdd) {
        this.coinAdd = coinAdd;
    }

    public int coin;
    public int coinAdd;
}
