/*
 * Keeps the counters in a shared feed list current after publish, praise and follow actions made
 * elsewhere, then tells the adapter to redraw. Three listeners hold a reference back to this
 * updater and read its feeds and adapter fields. registerListeners attaches them to PublishManager
 * and EventCenter, and unregisterListeners detaches them. Each update walks the list to the first
 * row of the right topic type with a matching id, changes one counter and stops.
 */
package com.tencent.gamebible.quora.home;

import android.widget.BaseAdapter;

import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicQAInfo;
import com.tencent.gamebible.publish.business.PublishListener.PublishListenerAdapter;
import com.tencent.gamebible.publish.business.PublishManager;

import java.util.ArrayList;
import java.util.List;

class QaFeedUpdater {
    static final String logTag = QaFeedUpdater.class.getSimpleName();

    // 基本
    BaseAdapter adapter;
    /**
     * The constructor replaces this initial list with the caller's own list, so updates act on the
     * list the adapter shows.
     */
    List<Feed> feeds = new ArrayList<Feed>();

    // 监听
    private PublishListenerAdapter publishListener = new PublishUpdateListener(this);
    private EventReceiver praiseListener = new PraiseEventListener(this);
    private EventReceiver followListener = new FollowEventListener(this);

    public QaFeedUpdater(List<Feed> feeds, BaseAdapter adapter) {
        super();
        this.feeds = feeds;
        this.adapter = adapter;
    }

    /**
     * Pair with unregisterListeners so each of the three listeners is removed again.
     */
    public void registerListeners() {
        registerPublishListener();
        registerPraiseListener();
        registerFollowListener();
    }

    protected void unregisterListeners() {
        unregisterPublishListener();
        unregisterPraiseListener();
        unregisterFollowListener();
    }

    private void registerPublishListener() {
        PublishManager.getInstance().addListener(publishListener);
    }

    private void unregisterPublishListener() {
        PublishManager.getInstance().removeListener(publishListener);
    }

    /**
     * Matches only type 6 topics, compared by question id. At most the first match is changed (it
     * counts one more answer), then it returns. A null list is a no-op.
     */
    static void incrementPraiseCount(List<Feed> list, BaseAdapter adapter, long questionId) {
        if (null == list) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Feed feed = list.get(i);
            Topic topic = feed.topic;
            // Rows with no topic or base, or of any type but 6, are skipped.
            if (null == topic || null == topic.topicBase || topic.topicBase.type != 6) {
                continue;
            }

            TopicQAInfo qaInfo = feed.topic.topicBase.qaInfo;
            // Rows without topicExtra are skipped as well, since the counter lives there.
            if (null == qaInfo || null == qaInfo.question || qaInfo.question.id != questionId || topic.topicExtra == null) {
                continue;
            }

            // Example: a matching row with reviewNum 4 becomes 5, and later rows with the same id
            // are not touched.
            topic.topicExtra.reviewNum++;
            // The adapter is used only after a match; the null check above covers the list, not
            // the adapter.
            adapter.notifyDataSetChanged();

            return;
        }
    }

    private void registerPraiseListener() {
        // Registered for what 1 only, the same value PraiseEventListener checks.
        EventCenter.getInstance().register(praiseListener, "ANSWER_FEED_PRAISE", 1);
    }

    private void unregisterPraiseListener() {
        EventCenter.getInstance().unregister(praiseListener);
    }

    /**
     * Matches only type 7 topics, and compares the given id against the answer's id, not a
     * question id. Only the first match is changed: it counts one more praise.
     */
    static void incrementAnswerCount(List<Feed> list, BaseAdapter adapter, long questionId) {
        if (null == list) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Feed feed = list.get(i);
            Topic topic = feed.topic;
            // Only type 7 rows are considered here.
            if (null == topic || null == topic.topicBase || topic.topicBase.type != 7) {
                continue;
            }

            TopicQAInfo qaInfo = feed.topic.topicBase.qaInfo;
            if (null == qaInfo || null == qaInfo.answer || qaInfo.answer.answerId != questionId || topic.topicExtra == null) {
                continue;
            }

            // Example: praiseNum 9 becomes 10 on the first matching answer row only.
            topic.topicExtra.praiseNum++;
            adapter.notifyDataSetChanged();

            return;
        }
    }

    private void registerFollowListener() {
        // Registered for what 1 and 2, the two cases FollowEventListener acts on.
        EventCenter.getInstance().register(followListener, "FOLLOW_QUESTION", 1, 2);
    }

    private void unregisterFollowListener() {
        EventCenter.getInstance().unregister(followListener);
    }

    /**
     * Matches the same way as incrementPraiseCount: type 6 rows compared by question id, first
     * match only, and a null list is a no-op.
     */
    static void updateFollowCount(List<Feed> list, BaseAdapter adapter, long questionId, boolean follow) {
        if (null == list) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {
            Feed feed = list.get(i);
            Topic topic = feed.topic;
            if (null == topic || null == topic.topicBase || topic.topicBase.type != 6) {
                continue;
            }

            TopicQAInfo qaInfo = feed.topic.topicBase.qaInfo;
            if (null == qaInfo || null == qaInfo.question || qaInfo.question.id != questionId || topic.topicExtra == null) {
                continue;
            }

            // Example: followNum 3 becomes 4 when follow is true and 2 when it is false.
            if (follow) { // 关注成功
                topic.topicExtra.followNum++;
            } else { // 取消关注成功
                topic.topicExtra.followNum--;
            }
            // Called only after a counter has changed; a list with no match triggers no redraw.
            adapter.notifyDataSetChanged();

            return;
        }
    }

}
