/*
 * Handles taps on the answer row: it reads the Topic last bound into the holder and, depending on
 * the tapped view's id, opens the poster's personal centre, the question detail or the answer
 * detail. Question and answer taps also send a click report built from TopicStatsHelper values and
 * the adapter's position id, so the holder's adapter must be a QaAdapter for the cast to succeed.
 */
package com.tencent.gamebible.quora.feed;

import android.view.View;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.global.bean.topic.TopicAnswerInfo;
import com.tencent.gamebible.global.bean.topic.TopicQuestionInfo;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;
import com.tencent.gamebible.quora.answerdetail.AnswerDetailActivity;
import com.tencent.gamebible.quora.ask.questiondetail.QuestionDetailActivity;

class QaAnswerClickListener implements View.OnClickListener {

    final QaAdapter.QAAnswerViewHolder holder;

    QaAnswerClickListener(QaAdapter.QAAnswerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A tap before any topic has been bound, or on a topic lacking topicBase or qaInfo, does
        // nothing.
        if (holder.topic == null || holder.topic.topicBase == null || holder.topic.topicBase.qaInfo == null) return;

        // The cases are the ids of the four views the holder attached this listener to; any other
        // id falls through with no action.
        switch (v.getId()) {
            // The avatar and the nickname both open the answerer's personal centre, using
            // topic.topicBase.user.
            case R.id.zk: // 头像
            case R.id.tv_answer_user_name: // 昵称
                PersonalCenterActivity.start(holder.getContext2(),
                        holder.topic.topicBase.user.userId);
                break;
            case R.id.sg: // 问题内容
                // When the question is missing, a tap on the title does nothing: no screen opens
                // and no report is sent.
                TopicQuestionInfo questionInfo = holder.topic.topicBase.qaInfo.question;
                if (questionInfo != null) {
                    // The question is opened by the id in questionInfo.id.
                    QuestionDetailActivity.start(holder.getContext2(), questionInfo.id);
                    // position_id is read from the adapter at tap time, so under page type 1 it is
                    // 2; the question_id that TopicStatsHelper returns comes from the same
                    // question.id that was just opened.
                    FeedReporter.reportContextEvent(holder.getContext2(), "question_click_into_feed_detail",
                            new FeedReporter.ReportParams()
                                    .addParam("game_id",
                                            String.valueOf(TopicStatsHelper.getGameId(holder.topic)))
                                    .addParam("question_id",
                                            String.valueOf(TopicStatsHelper.getQuestionId(holder.topic)))
                                    .addParam("position_id",
                                            String.valueOf(((QaAdapter) holder.getAdapter()).getPositionId()))
                                    .addParam("feed_headline_yes_no",
                                            String.valueOf(TopicStatsHelper.getFeedHeadlineYesNo(holder.topic)))
                                    .addParam("feed_top_position_yes_no",
                                            String.valueOf(TopicStatsHelper.getFeedTopPositionYesNo(holder.topic)))
                                    .addParam("feed_comment_yes_no",
                                            String.valueOf(TopicStatsHelper.getFeedCommentYesNo(holder.topic))).getParams());
                }
                break;
            case R.id.a1d: // 回答
                // When the answer is missing, a tap on the answer does nothing.
                TopicAnswerInfo answerInfo = holder.topic.topicBase.qaInfo.answer;
                if (answerInfo != null) {
                    // The answer is opened by answerInfo.answerId. The report then sends the answer id,
                    // not the question id.
                    AnswerDetailActivity.start(holder.getContext2(), answerInfo.answerId);
                    // This report carries only three params and none of the yes/no flags;
                    // TopicStatsHelper reads answer_id from the same qaInfo.answer, so it matches
                    // the answer that was opened.
                    FeedReporter.reportContextEvent(holder.getContext2(), "answer_click",
                            new FeedReporter.ReportParams()
                                    .addParam("game_id",
                                            String.valueOf(TopicStatsHelper.getGameId(holder.topic)))
                                    .addParam("answer_id",
                                            String.valueOf(TopicStatsHelper.getAnswerId(holder.topic)))
                                    .addParam("position_id",
                                            String.valueOf(((QaAdapter) holder.getAdapter()).getPositionId())).getParams());
                }
                break;
        }
    }
}
