/*
 * Opens the holder's current topic at its jumpUrl through JumpManager, with jump source fixed at
 * 1. The topic is read from the holder at click time, and a null topic or extra makes the tap do
 * nothing.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.view.View;

import com.tencent.gamebible.jump.JumpManager;

import unnamed.ChannelJumper;

class PalClickListener implements View.OnClickListener {
    final TopicPalViewHolder holder;

    PalClickListener(TopicPalViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.holder.topic != null && this.holder.topic.topicExtra != null) {
            ChannelJumper.TopicJumpExtra topicExtra2 = new ChannelJumper.TopicJumpExtra();
            topicExtra2.topic = this.holder.topic;
            topicExtra2.source = 1;

            JumpManager.getInstance()
                    .jump(this.holder.getContext2(), this.holder.topic.topicExtra.jumpUrl, topicExtra2);
        }
    }
}
