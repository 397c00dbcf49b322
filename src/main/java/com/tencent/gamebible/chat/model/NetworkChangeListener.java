/*
 * Watches network-type changes and, when the old type was "none", the new one differs and
 * networkReady is false, asks ChatModel for the latest messages.
 */
package com.tencent.gamebible.chat.model;

import com.tencent.component.utils.NetworkUtil;

import unnamed.ConditionalLog;

/**
 * Receives network changes from NetworkUtil. It only considers a change away from "none".
 */
class NetworkChangeListener implements NetworkUtil.NetworkStateListener {
    final ChatModel chatModel;

    NetworkChangeListener(ChatModel chatModel) {
        this.chatModel = chatModel;
    }

    @Override
    public void onNetworkChanged(String netOld, String netCur) {
        ConditionalLog.debug(ChatModel.TAG, "onNetworkChanged: old:" + netOld + ", new:" + netCur);
        // Calling equals on the literal means a null old type simply fails the check.
        if ("none".equals(netOld) && !netCur.equals(netOld) && !chatModel.networkReady) {
            chatModel.requestLatestChatMessages();
            chatModel.networkReady = false;
        }
    }
}
