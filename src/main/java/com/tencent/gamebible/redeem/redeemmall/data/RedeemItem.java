package com.tencent.gamebible.redeem.redeemmall.data;

/**
 * A goods entry of the mall that can be exchanged for YouBi (decal packages are one kind).
 */
public abstract class RedeemItem {

    /**
     * The goods id the exchange and bought-check requests send.
     */
    public abstract int getGoodId();

    public abstract int goodtype();
}
