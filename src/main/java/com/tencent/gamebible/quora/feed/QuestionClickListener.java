/*
 * Opens the question detail screen when a QuestionAdapter row's root view is tapped, then sends a
 * "question_click_into_feed_detail" report whose position_id comes from that adapter's page type.
 */
package com.tencent.gamebible.quora.feed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

class QuestionClickListener implements View.OnClickListener {

    final QuestionAdapter.QuestionViewHolder holder;

    QuestionClickListener(QuestionAdapter.QuestionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only the root id is handled; a tap on any other view this listener might be attached to
        // does nothing.
        switch (v.getId()) {
            case R.id.om:
                // Nothing happens unless a question has been bound. A row whose bind was skipped
                // holds no topic.
                if (holder.topic != null && holder.topic.topicBase != null && holder.topic.topicBase.qaInfo != null &&
                        holder.topic.topicBase.qaInfo.question != null) {
                    // The id that is opened and the question_id that is reported both come from
                    // topicBase.qaInfo.question.id, which this branch has already checked, so the
                    // two always match; TopicStatsHelper fills the three yes/no fields.
                    QuestionDetailActivity.start(holder.getContext2(), holder.topic.topicBase.qaInfo.question.id);
                    // holder.getAdapter() must be a QuestionAdapter for the cast to succeed; with
                    // the default page type 1 the report carries position_id 1.
                    FeedReporter.reportContextEvent(holder.getContext2(), "question_click_into_feed_detail",
                            new FeedReporter.ReportParams()
                                    .addParam("game_id",
                                            String.valueOf(TopicStatsHelper.getGameId(holder.topic)))
                                    .addParam("question_id",
                                            String.valueOf(TopicStatsHelper.getQuestionId(holder.topic)))
                                    .addParam("position_id",
                                            String.valueOf(((QuestionAdapter) holder.getAdapter()).getPositionId()))
                                    .addParam("feed_headline_yes_no",
                                            String.valueOf(TopicStatsHelper.getFeedHeadlineYesNo(holder.topic)))
                                    .addParam("feed_top_position_yes_no",
                                            String.valueOf(TopicStatsHelper.getFeedTopPositionYesNo(holder.topic)))
                                    .addParam("feed_comment_yes_no",
                                            String.valueOf(TopicStatsHelper.getFeedCommentYesNo(holder.topic))).getParams());
                }
                break;
        }
    }
}
