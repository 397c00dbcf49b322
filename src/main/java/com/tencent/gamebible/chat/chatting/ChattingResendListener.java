/*
 * Passes a resend request from the chat adapter to ChattingActivity.resendMessage, which re-sends
 * the message and updates the row's flags.
 */
package com.tencent.gamebible.chat.chatting;

class ChattingResendListener implements ChatMessageAdapter.OnResendListener {
    final ChattingActivity activity;

    ChattingResendListener(ChattingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResend(ChatMessageAdapter.MessageItem item) {
        activity.resendMessage(item);
    }
}
