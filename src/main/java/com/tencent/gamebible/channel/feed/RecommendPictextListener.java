/*
 * Passes the reason chosen in the ReportDialog to submitRecommend for this topic, with 0 for both
 * the account ID and the second reason value.
 */
package com.tencent.gamebible.channel.feed;

import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.pictext.ReportDialog;

class RecommendPictextListener implements ReportDialog.OnReasonSelectedListener {

    final FeedTopicActions menu;
    final Topic topic;

    RecommendPictextListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onReasonSelected(String reason) {
        this.menu.submitRecommend(topic.topicBase.topicId, reason, 0, 0);
    }
}
