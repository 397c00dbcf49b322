/*
 * Pulls the ids that feed reports need out of a Topic, returning 0 rather than failing whenever
 * the topic or any object on the path to the id is null.
 */
package com.tencent.gamebible.quora.feed;

import com.tencent.gamebible.global.bean.topic.Topic;

class TopicStatsHelper {

    /**
     * A topic that has topicExtra but no game gives 0, the same value a null topic gives, so a 0
     * in a report cannot tell these cases apart.
     */
    static long getGameId(Topic topic) {
        long ret = 0;
        // The game id is read from topic.topicExtra.game.gameId.
        if (topic != null && topic.topicExtra != null && topic.topicExtra.game != null) {
            ret = topic.topicExtra.game.gameId;
        }
        return ret;
    }

    static long getQuestionId(Topic topic) {
        long ret = 0;
        if (topic != null && topic.topicBase != null && topic.topicBase.qaInfo != null && topic.topicBase.qaInfo.question != null) {
            // The question id is read from topic.topicBase.qaInfo.question.id, the same value the click listeners use
            // to open the question.
            ret = topic.topicBase.qaInfo.question.id;
        }
        return ret;
    }

    static long getAnswerId(Topic topic) {
        long ret = 0;
        // Reads topicBase.qaInfo.answer.answerId, the same id QaAnswerClickListener uses to open
        // the answer detail.
        if (topic != null && topic.topicBase != null && topic.topicBase.qaInfo != null && topic.topicBase.qaInfo.answer != null) {
            ret = topic.topicBase.qaInfo.answer.answerId;
        }
        return ret;
    }

    static int getFeedHeadlineYesNo(Topic topic) {
        return 0;
    }

    static int getFeedTopPositionYesNo(Topic topic) {
        return 0;
    }

    static int getFeedCommentYesNo(Topic topic) {
        return 0;
    }
}
