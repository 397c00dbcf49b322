/*
 * Base view holder for channel feed items. After its views are created, it looks them up by id and
 * wires one shared click listener to the root and the title. On each bind it fills the head,
 * title, action and channel-name views from the feed's topic. A tap opens the topic through
 * JumpManager unless the holder's filter accepts it, then marks the topic read, greys read titles
 * and bumps the view count before refreshing the adapter. displayMode is set from outside and
 * picks the jump source, whether the user level shows and whether the channel name appears.
 */
package com.tencent.gamebible.channel.feed.viewholder.channelfeed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.channel.feeds.views.TopicActionView;
import com.tencent.gamebible.channel.feeds.views.TopicHeadView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPindao;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AtTextHelper;
import unnamed.ChannelJumper;
import unnamed.ConditionalLog;
import unnamed.FeedAdapter;
import unnamed.PgcReadRecordManager;

public abstract class ChannelFeedItemHolder extends FeedAdapter {

    /**
     * Log tag taken from the simple class name; it is static, so every subclass shares it.
     */
    static final String TAG = ChannelFeedItemHolder.class.getSimpleName();

    protected View rootView;

    protected TopicHeadView headView;

    protected RichCellTextView titleView;

    protected TopicActionView actionView;

    protected TextView channelNameView;

    /**
     * Topic of the most recently bound feed. bindData replaces it and click handling reads it, so
     * a click always acts on whatever was bound last.
     */
    protected Topic topic;

    /**
     * Read-record store, which may be null. When it is null nothing is marked read and
     * updateTitleColors treats every title as unread.
     */
    protected PgcReadRecordManager feedActionListener;

    /**
     * One listener instance is shared by the root and title views, and it calls back into
     * openTopic.
     */
    private View.OnClickListener clickListener = new ChannelFeedItemClickListener(this);

    /**
     * Mode 1 makes openTopic use jump source 1, and mode 2 hides the user level and shows the
     * channel name; any other value gets the default behavior.
     */
    protected int displayMode;

    @Override
    protected void onCreateView() {
        super.onCreateView();
    }

    @Override
    protected void onViewCreated() {
        // Views must be looked up before anything is wired; the null checks below let a layout
        // omit the root or title view.
        initViews();

        if (titleView != null) {
            RichTextHelper.bindRichText(titleView);
        }

        if (rootView != null) {
            rootView.setOnClickListener(clickListener);
        }

        if (titleView != null) {
            // The title stays long-clickable while also handling ordinary taps through the shared
            // listener.
            titleView.setLongclickable(true);
            titleView.setOnClickListener(clickListener);
        }
    }

    private void initViews() {
        rootView = findView(R.id.om);
        headView = (TopicHeadView) findView(R.id.a15);
        titleView = (RichCellTextView) findView(R.id.a00);
        actionView = (TopicActionView) findView(R.id.a16);
        channelNameView = (TextView) findView(R.id.a02);
    }

    /**
     * Does nothing when a filter exists and accepts the topic. Otherwise it builds jump extras,
     * with source 1 only when displayMode is 1 (displayMode 2 gives source 0). It jumps to the
     * topic's jumpUrl if the topic has extras, marks the topic read, recolors the titles and then
     * counts the view. The topic may be null, and each step checks the fields it needs.
     */
    protected void openTopic(View source, Topic topic) {
        if (this.filter == null || !this.filter.accept(topic)) {
            ChannelJumper.TopicJumpExtra topicExtra2 = new ChannelJumper.TopicJumpExtra();
            topicExtra2.topic = topic;
            topicExtra2.source = displayMode != 1 ? 0 : 1;

            if (topic != null && topic.topicExtra != null) {
                JumpManager.getInstance()
                        .jump(getContext2(), topic.topicExtra.jumpUrl, topicExtra2);
            }

            if (feedActionListener != null && topic != null && topic.topicBase != null) {
                feedActionListener.markRead(topic.topicBase.topicId);
            }

            // Recoloring has to come after markRead so that the title reflects the new read state.
            updateTitleColors();
            onTopicViewed(topic);
        }
    }

    /**
     * Increments the topic's viewNum in place and refreshes the whole adapter so the shown count
     * updates; a null topic or extra does nothing.
     */
    protected void onTopicViewed(Topic topic) {
        if (topic != null && topic.topicExtra != null) {
            topic.topicExtra.viewNum++;
            getAdapter().notifyDataSetChanged();
        }
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    @Override
    public void bindData(int position, Feed data) {
        // Start time for the bind duration logged at the end.
        long time = System.currentTimeMillis();
        // data must not be null, because its topic and viewType are read without a check.
        this.topic = getTopic(data);

        ConditionalLog.debug(TAG, "bindData:" + this.topic + ", type:" + data.viewType);

        // With no topic, the views keep whatever an earlier bind left in them.
        if (topic != null) {
            bindHeadView(headView, topic, displayMode);
            bindTitle(titleView, topic);
            bindActionView(actionView, rootView, position, topic);
            bindChannelName(channelNameView, topic, displayMode);
        }

        long spend = System.currentTimeMillis() - time;
        ConditionalLog.debug(TAG, "bindDataTime:" + spend);
    }

    /**
     * Mode 2 hides the user level and every other mode shows it.
     */
    protected static void bindHeadView(TopicHeadView view, Topic topic, int mode) {
        if (view != null && topic != null) {
            view.setData(topic);
            if (mode == 2) {
                view.setUserLevelVisible(false);
            } else {
                view.setUserLevelVisible(true);
            }
        }
    }

    /**
     * Hides the title when the topic has no base or its content is empty. Otherwise it trims the
     * text, rewrites at-tags and sets it as rich text in the default style.
     */
    protected static void bindTitle(RichCellTextView view, Topic topic) {
        if (view != null && topic != null) {
            String title = topic.topicBase != null ? topic.topicBase.getContent() : null;
            if (TextUtils.isEmpty(title)) {
                view.setVisibility(View.GONE);
            } else {
                // Visibility is set only when it would change, as in the other bind helpers.
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                title = title.trim();
                view.setRichTextWithOptions(AtTextHelper.replaceAtTags(title), RichTextHelper.createDefaultStyle(view.getContext()));
            }
        }
    }

    /**
     * The channel name is shown and clickable only in mode 2; other modes hide it. A topic without
     * a channel hides it too.
     */
    protected static void bindChannelName(TextView view, Topic topic, int displayMode) {
        if (view != null && topic != null) {
            TopicPindao pindao = topic.topicExtra != null ? topic.topicExtra.pindao : null;
            if (pindao != null) {
                if (displayMode == 2) {
                    if (view.getVisibility() != View.VISIBLE) {
                        view.setVisibility(View.VISIBLE);
                    }

                    view.setText(pindao.pindaoName);
                    view.setOnClickListener(new ChannelPindaoClickListener(view, pindao, topic));
                } else {
                    if (view.getVisibility() != View.GONE) {
                        view.setVisibility(View.GONE);
                    }
                }
            } else if (view.getVisibility() != View.GONE) {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hands the whole topic to the action view when both are present.
     */
    protected static void bindActionView(TopicActionView view, View root, int position, Topic topic) {
        if (view != null && topic != null) {
            view.setData(topic);
        }
    }

    /**
     * The feed must be non-null, but its topic may be null; bindData handles a null topic by
     * skipping all binding.
     */
    protected static Topic getTopic(Feed feed) {
        return feed.topic;
    }

    public void setFeedActionListener(PgcReadRecordManager a) {
        feedActionListener = a;
    }

    /**
     * 将已读文章的文字颜色变灰
     */
    protected void updateTitleColors() {
        TextView title = null;
        TextView desc = null;

        // Only a PGC image-text holder (title and description) or a PGC video holder (title only)
        // gets recolored. For any other holder, title and desc stay null and nothing changes.
        if (topic != null && topic.topicBase != null) {
            if (this instanceof TopicPGCImageTextViewHolder) {
                title = ((TopicPGCImageTextViewHolder) this).tvTitle;
                desc = ((TopicPGCImageTextViewHolder) this).tvDesc;
            }

            if (this instanceof TopicPGCVideoViewHolder) {
                title = ((TopicPGCVideoViewHolder) this).tvTitle;
            }

            if (title != null) {
                // Read titles use color p and unread titles use n; with no read store, every title
                // counts as unread.
                if (feedActionListener != null && feedActionListener.isRead(topic.topicBase.topicId)) {
                    title.setTextColor(getContext2().getResources().getColor(R.color.p));
                } else {
                    title.setTextColor(getContext2().getResources().getColor(R.color.n));
                }
            }

            if (desc != null) {
                // Descriptions use the same read color p, but v when unread.
                if (feedActionListener != null && feedActionListener.isRead(topic.topicBase.topicId)) {
                    desc.setTextColor(getContext2().getResources().getColor(R.color.p));
                } else {
                    desc.setTextColor(getContext2().getResources().getColor(R.color.v));
                }
            }
        }
    }
}
