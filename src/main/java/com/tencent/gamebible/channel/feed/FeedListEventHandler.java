/*
 * Keeps the topics shown by a feed ArrayAdapter in line with app-wide events: deletions,
 * shielding, comment publish, praise, pinning and mute. register subscribes one listener object
 * per event kind with EventCenter. Each listener calls back into a method here that finds a Topic
 * by id among the adapter's Feed items and edits it in place. Items that are not Feed are skipped
 * by every lookup. When the context is a BaseActivity, a lifecycle callback calls unregister as
 * the activity is destroyed.
 */
package com.tencent.gamebible.channel.feed;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.tencent.component.app.ActivityDispatcher;
import com.tencent.component.app.BaseActivity;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventHandler;
import com.tencent.component.event.EventReceiver;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.jce.GameBible.TTopicCommentBaseInfo;

import unnamed.ConditionalLog;
import unnamed.PraiseManager;

public class FeedListEventHandler {
    final static String TAG = FeedListEventHandler.class.getSimpleName();

    private Context context;

    ArrayAdapter adapter;

    private ActivityDispatcher.LifecycleCallback lifecycleCallback = new FeedLifecycleCallback(this);

    private EventHandler<PraiseManager.TopicId> praiseListener = new PraiseEventListener(this);

    private EventReceiver shieldPictextListener = new ShieldPictextListener(this);

    private EventHandler<TopicRequestManager.DeleteSuccessEvent> removeTopicListener =
            new RemoveTopicListener(this);

    private EventReceiver commentPubListener = new CommentPubListener(this);

    private EventReceiver shieldCommentListener = new ShieldCommentListener(this);

    /**
     * The adapter is shared with the listeners through the package-private field, and they call
     * notifyDataSetChanged on it.
     */
    public FeedListEventHandler(Context context, ArrayAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Calling register twice hands the same listener objects to EventCenter again. What that does
     * depends on EventCenter.
     */
    public void register() {
        registerLifecycle();

        registerRemoveTopic();

        registerCommentPub();

        registerShieldPictext();

        registerPraise();

        registerShieldComment();

        registerSetTop();

        registerMute();
    }

    private void registerLifecycle() {
        // 注册组件的生命周期回调,关闭页面时候自动关闭事件注册
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).addLifecycleListener(lifecycleCallback);
        }
    }

    /**
     * Removes only the event-center registrations. The lifecycle callback added in
     * registerLifecycle stays on the activity.
     */
    public void unregister() {
        EventCenter.getInstance().unregister(removeTopicListener);

        EventCenter.getInstance().unregister(commentPubListener);

        EventCenter.getInstance().unregister(shieldPictextListener);

        EventCenter.getInstance().unregister(praiseListener);

        EventCenter.getInstance().unregister(shieldCommentListener);

        EventCenter.getInstance().unregister(setTopListener);

        EventCenter.getInstance().unregister(muteListener);
    }

    /**
     * Only code 1 of "shield_comment" is delivered, the one ShieldCommentListener handles.
     */
    private void registerShieldComment() {
        EventCenter.getInstance().register(shieldCommentListener, "shield_comment", 1);
    }

    private void registerPraise() {
        EventCenter.getInstance().register(praiseListener, PraiseManager.TopicId.class);
    }

    /**
     * Called for each praise event. It sets praiseFlag and adds one to praiseNum even when the
     * flag was already set. It does not notify the adapter, so the change shows at the next
     * redraw, for example on resume.
     */
    void updatePraiseState(long topicId) {
        ConditionalLog.debug(TAG, "updatePraiseState:" + topicId);
        Topic topic = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            topic = toTopic(adapter.getItem(i));
            if (topic != null) {
                if (topic.topicBase.topicId == topicId) {
                    break;
                }
            }
            // Clearing topic after each miss means it is non-null after the loop only when the
            // break hit a match. With no match, or an empty adapter, nothing changes.
            topic = null;
        }

        if (topic != null) {
            if (!topic.topicExtra.praiseFlag) {
                topic.topicExtra.praiseFlag = true;
            }
            topic.topicExtra.praiseNum++;
        }
    }

    private void registerShieldPictext() {
        EventCenter.getInstance().register(shieldPictextListener, "shield_pictext", 1);
    }

    private void registerRemoveTopic() {
        EventCenter.getInstance().register(removeTopicListener, TopicRequestManager.DeleteSuccessEvent.class);
    }

    /**
     * Removes at most one item, the first Feed whose topic id matches.
     */
    final void removeTopic(long topicId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            Topic topic = toTopic(item);
            if (topic != null) {
                if (topic.topicBase.topicId == topicId) {
                    adapter.remove(item);
                    break;
                }
            }
        }
        // Runs even when nothing was removed.
        adapter.notifyDataSetChanged();
    }

    private void registerCommentPub() {
        // Codes 1 (publish) and 2 (delete) match the two cases in CommentPubListener.
        EventCenter.getInstance().register(commentPubListener, "pictext_comment_pub", 1, 2);
    }

    // 增加评论数,评论成功
    void increaseCommentCount(TTopicCommentBaseInfo item,
                              long topicId) {
        Topic topic = findTopic(topicId);
        if (topic != null) {
            topic.topicExtra.reviewNum++;
            adapter.notifyDataSetChanged();
        }
    }

    // 减少评论数
    void decreaseCommentCount(long commentId,
                              long topicId) {
        Topic topic = findTopic(topicId);
        if (topic != null) {
            topic.topicExtra.reviewNum--;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Linear search over the adapter. It returns the first Feed topic with this id, or null when
     * none matches.
     */
    final Topic findTopic(long topicId) {
        Topic target = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            target = toTopic(adapter.getItem(i));
            if (target != null && target.topicBase.topicId == topicId) {
                break;
            }
            // The break skips this reset, so the match survives. Otherwise the last item checked
            // is not returned.
            target = null;
        }
        return target;
    }

    private Topic toTopic(Object item) {
        return item instanceof Feed ? ((Feed) item).topic : null;
    }

    private EventHandler<TopicRequestManager.TopStateChangeEvent> setTopListener
            = new SetTopListener(this);

    private EventHandler<TopicRequestManager.MuteEvent> muteListener
            = new MuteListener(this);

    private void registerSetTop() {
        EventCenter.getInstance().register(setTopListener, TopicRequestManager.TopStateChangeEvent.class);
    }

    private void registerMute() {
        EventCenter.getInstance().register(muteListener, TopicRequestManager.MuteEvent.class);
    }

    /**
     * Sets isForbidden on every Feed topic whose author is userId and whose pindao id equals the
     * third argument. Topics without a pindao never match, and the adapter is not notified.
     */
    final void updateMuteState(long userId, boolean mute, long activityId) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Topic item = toTopic(adapter.getItem(i));
            if (item != null) {
                if (item.topicExtra.pindao != null && activityId == item.topicExtra.pindao.pindaoId
                        && item.topicBase.user.getUserId() == userId) {
                    item.topicExtra.isForbidden = mute;
                }
            }
        }
    }
}
