/*
 * Tracks the display state of outgoing messages as the chat model reports them. A newly added
 * message gets a list item, which is recorded in the activity's sendingMessages map under
 * sendLock. A later update or failure looks that item up by the same message, clears its sending
 * flag, sets or clears sendError, then redraws the adapter. ChatMessage does not override equals,
 * so only the very instance that was added matches. Success removes the map entry, while failure
 * keeps it.
 */
package com.tencent.gamebible.chat.chatting;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.gamebible.chat.model.ChatMessage;
import com.tencent.gamebible.chat.model.ChatModel;

class ChatSendCallback implements ChatModel.ChatListener {
    final ChattingActivity activity;

    ChatSendCallback(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onMessageAdded(long receiverUserId, ChatMessage message) {
        if(message != null && !this.activity.isFinishing()) {
            Log.d(ChattingActivity.TAG, "onSendStart, recevierId:" + receiverUserId + ",chatMessage req=" + message.messageSeq + ",chatMessage=" + message.hashCode());
            // Skips a message that is already tracked, so a repeated add report creates no second
            // list item; the input is cleared only when the adapter returned an item.
            if(this.activity.sendingMessages != null && !this.activity.sendingMessages.containsKey(message)) {
                ChatMessageAdapter.MessageItem item = this.activity.messageAdapter.addNewMessage(message);
                if(item != null) {
                    synchronized(this.activity.sendLock) {
                        this.activity.sendingMessages.put(message, item);
                    }

                    this.activity.footerPanel.clearInput();
                    this.activity.scrollToBottomDelayed();
                }
            }
        }
    }

    @Override
    public void onMessageUpdated(long receiverUid, ChatMessage chatMessage) {
        if(chatMessage != null && !this.activity.isFinishing()) {
            Log.i(ChattingActivity.TAG, "onSendSuccess seq=" + chatMessage.messageSeq + ",chatMessage=" + chatMessage.hashCode());
            // containsKey is checked outside sendLock, so the null check inside the lock covers an
            // entry gone in between; that early return also skips notifyDataSetChanged.
            if(this.activity.sendingMessages != null && this.activity.sendingMessages.containsKey(chatMessage)) {
                synchronized(this.activity.sendLock) {
                    ChatMessageAdapter.MessageItem item = this.activity.sendingMessages.get(chatMessage);
                    if(item == null) {
                        return;
                    }

                    item.sendError = false;
                    item.sending = false;
                    Log.i(ChattingActivity.TAG, "onSendSuccess, recevierId:" + receiverUid + ", sendTime:" + chatMessage.sendTime + ",item=" + item);
                }

                // Once success is recorded, tracking ends; later reports for this message no
                // longer find an item.
                this.activity.sendingMessages.remove(chatMessage);
            }

            this.activity.messageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSendFailed(int errorCode, String errorMsg, long receiverUid, ChatMessage chatMessage) {
        Log.i(ChattingActivity.TAG, "onSendError");
        if(chatMessage != null && !this.activity.isFinishing()) {

            // Unlike success, the failed entry stays in sendingMessages, so a later update for the
            // same message can still find the item and mark it sent.
            if(this.activity.sendingMessages != null && this.activity.sendingMessages.containsKey(chatMessage)) {
                synchronized(this.activity.sendLock) {
                    ChatMessageAdapter.MessageItem item = this.activity.sendingMessages.get(chatMessage);
                    if(item == null) {
                        return;
                    }

                    item.sendError = true;
                    item.sending = false;
                }
            }

            // A null or empty error message shows no toast; the adapter is redrawn either way.
            if(!TextUtils.isEmpty(errorMsg)) {
                this.activity.showToast(errorMsg);
            }

            this.activity.messageAdapter.notifyDataSetChanged();
        }
    }
}
