package com.tencent.gamebible.live;

import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.chat.LiveChatManager;

import java.util.ArrayList;

/**
 * The room reads the sticker messages of each chat batch; send results are the chat panel's.
 */
class ChatMessageListenerImpl implements LiveChatManager.ChatMessageListener {
    final LiveRoomActivity activity;

    ChatMessageListenerImpl(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int msgType, int errorCode, String errorMessage) {
    }

    @Override
    public void onMessages(ArrayList<TUserLiveChatMsg> list) {
        if (!activity.isFinishing()) {
            activity.handleChatMessages(list);
        }
    }

    @Override
    public void onSuccess(int msgType) {
    }
}
