/*
 * Positive-button handler of the mute confirmation dialog: it calls mute, which requests the
 * opposite of the topic's current isForbidden state.
 */
package com.tencent.gamebible.channel.feed;

import android.content.DialogInterface;

import com.tencent.gamebible.global.bean.topic.Topic;

class MuteConfirmListener implements DialogInterface.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;
    MuteConfirmListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menu.mute(topic);
    }
}
