/*
 * Positive-button handler of the delete confirmation dialog: any click it receives starts the
 * delete request for its topic, whatever button index is passed.
 */
package com.tencent.gamebible.channel.feed;

import android.content.DialogInterface;

import com.tencent.gamebible.global.bean.topic.Topic;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;
    DeleteConfirmListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.menu.deleteTopic(topic);
    }
}
