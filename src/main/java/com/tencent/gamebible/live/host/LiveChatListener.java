/*
 * Forwards polled chat messages from the chat manager to the live activity. Poll success and
 * failure callbacks are ignored.
 */
package com.tencent.gamebible.live.host;

import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.chat.LiveChatManager;

import java.util.ArrayList;

class LiveChatListener implements LiveChatManager.ChatMessageListener {
    final MyCameraLiveActivity activity;

    LiveChatListener(MyCameraLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int pollType) {

    }

    @Override
    public void onFailure(int pollType, int errCode, String errDesc) {

    }

    @Override
    public void onMessages(ArrayList<TUserLiveChatMsg> result) {
        // Skips delivery once onDestroy has set the flag, so batches arriving after teardown never
        // reach the activity's adapter or views.
        if (!this.activity.mIsDestroyed) {
            activity.onChatMessages(result);
        }
    }
}
