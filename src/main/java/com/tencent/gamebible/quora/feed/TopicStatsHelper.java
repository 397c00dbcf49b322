package com.tencent.gamebible.quora.feed;

import com.tencent.gamebible.global.bean.topic.Topic;

/**
 * Reads report values out of a Topic. Every getter tolerates nulls at any depth and returns 0 when
 * a link is missing.
 */
class TopicStatsHelper {

    static long getGameId(Topic topic) {
        long ret = 0;
        // The game id is read from topic.c.c.a.
        if (topic != null && topic.c != null && topic.c.c != null) {
            ret = topic.c.c.a;
        }
        return ret;
    }

    static long getQuestionId(Topic topic) {
        long ret = 0;
        if (topic != null && topic.b != null && topic.b.l != null && topic.b.l.a != null) {
            // The question id is read from topic.b.l.a.a, the same value the click listeners use
            // to open the question.
            ret = topic.b.l.a.a;
        }
        return ret;
    }

    static long getAnswerId(Topic topic) {
        long ret = 0;
        if (topic != null && topic.b != null && topic.b.l != null && topic.b.l.b != null) {
            ret = topic.b.l.b.a;
        }
        return ret;
    }

    /**
     * The three flag getters always return 0, whatever topic they get.
     */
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
