/*
 * Applies a finished publish to the channel feed after a delay, when PublishCallback posts it. For
 * types 3 and 4 the published topic is added to the top of the feed. Every run then reloads the
 * feeds with loadFeeds(false).
 */
package com.tencent.gamebible.channel.home;

import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.publish.business.PublishBean;

class PublishResultTask implements Runnable {
    final PublishCallback listener;
    final PublishBean bean;

    PublishResultTask(PublishCallback listener, PublishBean bean) {
        this.listener = listener;
        this.bean = bean;
    }

    @Override
    public void run() {
        switch (bean.type) {
            case 7:
                Topic topic = bean.topic;
                break;
            case 3:
            case 4:
                this.listener.owner.prependTopic(bean.topic);
                break;
        }

        // Runs for every publish type, including ones the switch does not handle.
        this.listener.owner.loadFeeds(false);
    }
}
