/*
 * Jumps the chat list to its last row, logging the last visible position against the last index
 * first.
 */
package com.tencent.gamebible.chat.chatting;

import android.util.Log;

class ScrollToBottomTask implements Runnable {
    final ChattingActivity activity;

    ScrollToBottomTask(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        int lastVisiblePosition = this.activity.lvChat.getLastVisiblePosition();
        int lastIndex = this.activity.lvChat.getCount() - 1;
        Log.d(ChattingActivity.TAG, "last visible/adapter=" + lastVisiblePosition + "/" + lastIndex);
        // With 10 rows in the list this selects index 9; on an empty list the index is -1.
        this.activity.lvChat.setSelection(lastIndex);
    }
}
