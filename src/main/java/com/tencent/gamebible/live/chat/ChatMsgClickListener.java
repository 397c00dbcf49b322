package com.tencent.gamebible.live.chat;

import android.view.View;

class ChatMsgClickListener implements View.OnClickListener {

    final LiveChatAdapter adapter;

	final long msgId;
    
    ChatMsgClickListener(LiveChatAdapter adapter, long msgId) {
    	this.adapter = adapter;
    	this.msgId = msgId;
    }
    
    @Override
    public void onClick(View v) {
        // adapter.callback must be set before a click arrives; the message id was fixed when this
        // listener was built.
        adapter.callback.forbidUserInAllLives(msgId, null);
    }

}
