/*
 * Turns the exposure callbacks from QaAdapter's tracker into "question_exposure" reports for Feed
 * items that carry a Topic, using the adapter's context and its current position id.
 */
package com.tencent.gamebible.quora.feed;

import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.channel.feed.RecycleCallbackHelper;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;

class QaExposureListener implements RecycleCallbackHelper.ItemCallback<MultiTypeAdapter.ViewTypeProvider> {

    final QaAdapter adapter;

    QaExposureListener(QaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemDelayed(MultiTypeAdapter.ViewTypeProvider item) {
        // Items that are not a Feed, and Feeds without a topic, are dropped with no report; a
        // topic without a question is still reported, with question_id 0 from TopicStatsHelper.
        if (item instanceof Feed) {
            Topic topic = ((Feed) item).topic;
            if (topic != null) {
                // The event name is "question_exposure" for answer rows too, because this one
                // listener serves every row of the adapter; position_id is read when the callback
                // fires, so a page type changed after a row was drawn changes the reported value.
                FeedReporter.reportContextEvent(adapter.getContext(), "question_exposure",
                        new FeedReporter.ReportParams()
                                .addParam("game_id",
                                        String.valueOf(TopicStatsHelper.getGameId(topic)))
                                .addParam("question_id",
                                        String.valueOf(TopicStatsHelper.getQuestionId(topic)))
                                .addParam("position_id",
                                        String.valueOf(adapter.getPositionId()))
                                .addParam("feed_headline_yes_no",
                                        String.valueOf(TopicStatsHelper.getFeedHeadlineYesNo(topic)))
                                .addParam("feed_top_position_yes_no",
                                        String.valueOf(TopicStatsHelper.getFeedTopPositionYesNo(topic)))
                                .addParam("feed_comment_yes_no",
                                        String.valueOf(TopicStatsHelper.getFeedCommentYesNo(topic))).getParams());
            }
        }
    }
}
