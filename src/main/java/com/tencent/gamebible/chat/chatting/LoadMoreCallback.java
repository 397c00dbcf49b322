/*
 * When the paging list view triggers load-more, asks the activity to load messages, passing true.
 */
package com.tencent.gamebible.chat.chatting;

class LoadMoreCallback implements ChatMessagePagingListView.OnTriggerLoadMoreListener {
    final ChattingActivity activity;

    LoadMoreCallback(ChattingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        this.activity.loadMessages(true);
    }
}
