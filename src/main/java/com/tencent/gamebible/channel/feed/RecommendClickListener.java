/*
 * Click handler for the daily-recommend item: it opens the recommendation input dialog, then logs
 * recommend_channel_daily_report with the topic author's account ID and the current user's account
 * ID added to the standard event parameters.
 */
package com.tencent.gamebible.channel.feed;

import android.view.View;

import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.login.LoginManager;

class RecommendClickListener implements View.OnClickListener {
    final FeedTopicActions menu;
    final Topic topic;

    RecommendClickListener(FeedTopicActions menu, Topic topic) {
        this.menu = menu;
        this.topic = topic;
    }

    @Override
    public void onClick(View v) {
        this.menu.showRecommendInput(topic);
        FeedReporter.ReportParams reportParams = new FeedReporter.ReportParams()
                .addParam("feed_account_id", String.valueOf(topic.topicBase.user.getUserId()))
                .addParam("host_account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()));
        menu.logEvent("recommend_channel_daily_report", topic, reportParams.getParams());
    }
}
