/*
 * Positive-button handler of the pin confirmation: it reads isTop when pressed and calls
 * cancelSetTop for a pinned topic or setTop otherwise; both do nothing when the topic has no
 * channel.
 */
package com.tencent.gamebible.channel.feed;

import android.content.DialogInterface;

import com.tencent.gamebible.global.bean.topic.Topic;

class SetTopConfirmListener implements DialogInterface.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;

    SetTopConfirmListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (topic.topicExtra.isTop)
            menu.cancelSetTop(topic);
        else
            menu.setTop(topic);
    }
}
