/*
 * Forwards polled live chat messages into the fragment, dropping them once the fragment is
 * destroyed. Success and failure results of chat actions are ignored here.
 */
package com.tencent.gamebible.live;

import com.tencent.gamebible.jce.GameBible.TUserLiveChatMsg;
import com.tencent.gamebible.live.chat.LiveChatManager;

import java.util.ArrayList;

class ChatMessageReceiver implements LiveChatManager.ChatMessageListener {
	final LiveRoomFragment fragment;

	ChatMessageReceiver(LiveRoomFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int action) {

	}

	@Override
	public void onFailure(int action, int errorCode, String msg) {

	}

	@Override
	public void onMessages(ArrayList<TUserLiveChatMsg> messages) {
		if (!fragment.destroyed) {
			fragment.handleChatMessages(messages);
		}
	}
}
