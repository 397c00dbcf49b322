/*
 * Empty marker type with no methods; the exchange button only stores it and clears it on detach.
 */
package com.tencent.gamebible.sticker.decals.exchange;

public interface ExchangeListener {
}
