/*
 * Turns login events into model lifecycle calls: event 1 sets up user data and fetches the latest
 * messages, event 3 releases user data; other sources and codes are ignored.
 */
package com.tencent.gamebible.chat.model;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventReceiver;

import unnamed.ConditionalLog;

/** 登陆变化监听 */
class LoginEventListener implements EventReceiver {
    final ChatModel chatModel;

    LoginEventListener(ChatModel chatModel) {
        this.chatModel = chatModel;
    }

    @Override
    public void onEvent(Event event) {
        ConditionalLog.debug(ChatModel.TAG, "onLoginStateChange:" + event);
        if ("login_manager".equals(event.source.name)) {
            switch (event.what) {
                case 1:
                    chatModel.initUserData();
                    // The fetch must follow initUserData, since requestChatMessageList returns
                    // early while the database is null.
                    chatModel.requestLatestChatMessages();
                    break;

                case 3:
                    chatModel.releaseUserData();
                    break;
            }
        }
    }
}
