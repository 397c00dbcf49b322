/*
 * Abstract feed-row holder for topic posts. bindData pulls the Topic out of the Feed, keeps it in
 * a field, and hands it to static binders for the head, text, action bar and channel label.
 * Subclasses pick their layout in initLayout and extend bindData to fill their own body view after
 * the shared ones. Each static binder does nothing when its view or topic is null.
 */
package com.tencent.gamebible.channel.feed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.viewholder.BaseViewHolder;
import com.tencent.gamebible.channel.feeds.views.TopicActionView;
import com.tencent.gamebible.channel.feeds.views.TopicHeadView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPindao;
import com.lanvevan.celltextview.CellTextView;

import unnamed.LogDispatcher;
import unnamed.TextFormatter;

/** 贴子基本viewholder
 * */
public abstract class BaseTopicViewHolder extends BaseViewHolder<Feed> {

    /**
     * Log tag used by the debug line in bindData.
     */
    static final String TAG = BaseTopicViewHolder.class.getSimpleName();
    /**
     * Only compared with 2 in bindChannelName; it defaults to 0, so the channel name stays hidden
     * until setViewType(2) is called.
     */
    private int viewType;
    /**
     * Set on every bindData call, null included, so it always reflects the latest Feed bound to
     * this holder.
     */
    Topic topic;

    @Bind(R.id.kx)
    View root;

    @Bind(R.id.uw)
    TopicHeadView headView;

    @Bind(R.id.ux)
    CellTextView tvTextContent;

    @Bind(R.id.uz)
    TopicActionView actionView;

    @Bind(R.id.ve)
    TextView tvChannelName;

    /**
     * Styles the text view and routes root clicks to the per-holder listener, skipping whichever
     * view is absent.
     */
    @Override
    protected void setupViews() {
        if (tvTextContent != null) {
            TextViewHelper.applyStyle(tvTextContent);
        }
        if (root != null) {
            root.setOnClickListener(clickListener);
        }
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Dereferences data for both getTopic and the log line, so a null Feed fails here. When the
     * topic is null, the shared views keep whatever they showed before.
     */
    @Override
    public void bindData(int position, Feed data) {
        Topic topic = getTopic(data);
        this.topic = topic;
        LogDispatcher.debug(TAG, "bindData:" + topic + ", type:" + data.viewType);
        if (topic != null) {
            bindHeadView(headView, topic);
            bindTextContent(tvTextContent, topic);
            bindActionView(actionView, root, position, topic);
            bindChannelName(tvChannelName, topic, viewType);
        }
    }

    protected static void bindHeadView(TopicHeadView headView, Topic topic) {
        if (null != headView && topic != null) {
            headView.setData(topic);
        }
    }

    /**
     * A null or empty content hides the view. Any other content is trimmed and formatted, so "  hi
     * " is shown as "hi". Whitespace-only text still makes the view visible, with an empty result.
     */
    protected static void bindTextContent(CellTextView tvTextContent, Topic topic) {
        if (null != tvTextContent && topic != null) {
            String text = topic.topicBase.getContent();
            if (TextUtils.isEmpty(text)) {
                tvTextContent.setVisibility(View.GONE);
            } else {
                // Visibility is only written when it differs from the current state.
                if (tvTextContent.getVisibility() != View.VISIBLE) {
                    tvTextContent.setVisibility(View.VISIBLE);
                }
                tvTextContent.setContent(TextFormatter.format(text.trim()),
                        TextViewHelper.defaultStyle(tvTextContent.getContext()));
            }
        }
    }

    /**
     * The channel name is shown and made clickable only when viewType is 2, and any other value
     * hides it. A null pindao also hides it.
     */
    protected static void bindChannelName(TextView tvChannelName, Topic topic, int viewType) {
        if (null != tvChannelName && topic != null) {
            TopicPindao pindao = topic.topicExtra.pindao;
            if (pindao != null) {
                if (viewType == 2) {
                    if (tvChannelName.getVisibility() != View.VISIBLE) {
                        tvChannelName.setVisibility(View.VISIBLE);
                    }
                    tvChannelName.setText(pindao.pindaoName);
                    // A fresh listener is installed on every bind, so a recycled row clicks
                    // through to the current pindao and topic rather than an earlier one.
                    tvChannelName.setOnClickListener(new PindaoClickListener(tvChannelName, pindao, topic));
                } else {
                    if (tvChannelName.getVisibility() != View.GONE) {
                        tvChannelName.setVisibility(View.GONE);
                    }
                }
            } else if (tvChannelName.getVisibility() != View.GONE) {
                tvChannelName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the topic reaches the action view.
     */
    protected static void bindActionView(TopicActionView actionView, View root, int position, Topic topic) {
        if (actionView != null && topic != null) {
            actionView.setData(topic);
        }
    }

    /**
     * Subclasses call this to read the topic again after super.bindData.
     */
    protected static Topic getTopic(Feed data) {
        return data.topic;
    }

    /**
     * One listener per holder, built around this holder instance.
     */
    private View.OnClickListener clickListener = new RootClickListener(this);
}
