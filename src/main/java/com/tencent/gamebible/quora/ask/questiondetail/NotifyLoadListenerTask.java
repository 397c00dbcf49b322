/*
 * Delayed UI task that passes the overflow state of a text-and-images row's content view to the
 * adapter's load listener. It then clears the listener.
 */
package com.tencent.gamebible.quora.ask.questiondetail;

import android.support.v7.widget.RecyclerView;

import unnamed.TextImagesViewHolder;

class NotifyLoadListenerTask implements Runnable {

    final QuestionDetailAdapter adapter;
    final RecyclerView.ViewHolder holder;

    NotifyLoadListenerTask(QuestionDetailAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Clearing the listener makes it fire once: later tasks find it null and skip. The cast
        // relies on QuestionDetailAdapter posting this task only for TextImagesViewHolder rows.
        if(adapter.loadListener != null) {
            adapter.loadListener.onResult(((TextImagesViewHolder) holder).contentView.isOverflowing());
            adapter.loadListener = null;
        }
    }
}
