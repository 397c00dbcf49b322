/*
 * Callback interface with two argument-less notifications, onRefresh and onRelease, for
 * implementers to receive.
 */
package com.tencent.gamebible.widget;

public interface PullRefreshListener {
    void onRefresh();

    void onRelease();
}
