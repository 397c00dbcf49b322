/*
 * Handles taps on a failed message's resend icon: keeps the item bound when the row was drawn and
 * passes it to the adapter's resend listener, doing nothing if none is set.
 */
package com.tencent.gamebible.chat.chatting;

import android.util.Log;
import android.view.View;

class ResendClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final ChatMessageAdapter.MessageItem item;

    ResendClickListener(ChatMessageAdapter adapter, ChatMessageAdapter.MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Log.d(ChatMessageAdapter.TAG, "onClickResend");
        if (adapter.resendListener != null) {
            adapter.resendListener.onResend(item);
        }
    }
}
