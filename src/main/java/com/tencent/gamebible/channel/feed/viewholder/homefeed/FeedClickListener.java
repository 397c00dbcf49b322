/*
 * Handles a tap on a home feed item by reading the topic the holder holds at that moment. It opens
 * the topic's jump URL, counts a view, sends a click report and records the action on the holder.
 * Each step has its own null check, so a partly filled topic still gets every step its fields
 * allow.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginManager;

import unnamed.ChannelJumper;

class FeedClickListener implements View.OnClickListener {
    /**
     * The holder's topic field is read at click time, not at construction, so the listener always
     * acts on the topic bound last.
     */
    final TopicHomeFeedBaseHolder holder;

    FeedClickListener(TopicHomeFeedBaseHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Topic topic = holder.topic;
        if (topic != null) {
            ChannelJumper.TopicJumpExtra extra = new ChannelJumper.TopicJumpExtra();
            extra.topic = topic;
            extra.source = 0;
            if (topic.topicExtra != null) {
                JumpManager.getInstance().jump(holder.getContext2(), topic.topicExtra.jumpUrl, extra);
            }
            // A view is counted whenever a topic is present, even when no jump happened because
            // topicExtra was null.
            holder.incrementViewCount(topic);
            if (topic.topicBase != null && topic.topicExtra != null
                && topic.topicExtra.pindao != null) {
                FeedReporter.reportContextEvent(holder.getContext2(), "feed_into_channel_click",
                    new FeedReporter.ReportParams()
                        .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()))
                        .addParam("feed_id", String.valueOf(topic.topicBase.topicId))
                        .addParam("channel_id", String.valueOf(topic.topicExtra.pindao.pindaoId))
                        .getParams());
            }
            if (topic.topicBase != null) {
                holder.recordFeedAction(topic.topicBase.topicId);
            }
        }
    }
}
