/*
 * Receives an int ranking through its single method, onSelected.
 */
package com.tencent.gamebible.channel.pk.history;

public interface PKHistoryCallback {
    void onSelected(int ranking);
}
