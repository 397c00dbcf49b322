/*
 * Routes RedDotManager new-message notices to MsgTabFragment: chat notices refresh the chat tab's
 * dot, interactive notices show or hide that tab's dot by whether num is positive, and other types
 * are ignored.
 */
package com.tencent.gamebible.message;

import com.tencent.gamebible.message.business.RedDotManager;
import com.tencent.gamebible.message.business.RedDotManager.WnsNewMsgType;

class MsgRedDotListener implements RedDotManager.RedDotListener {
    final MsgTabFragment owner;
    
    MsgRedDotListener(MsgTabFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onNewMsg(final WnsNewMsgType type, int num) {
        switch(type) {
        case Chat:
            owner.updateChatTab();
            break;
        case Interative: // 互动消息
            owner.updateInteractiveTab(num>0);
            break;
        default:
            break;
        }
    }
}
