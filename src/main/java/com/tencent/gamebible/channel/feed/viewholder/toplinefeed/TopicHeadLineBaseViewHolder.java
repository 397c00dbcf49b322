/*
 * Base holder for headline feed rows, which subclasses extend with one extra content view of their
 * own. It fills the shared channel icon and name, text body, author name, gift counter and divider
 * from a Feed. onViewCreated wires the root click listener and rich-text handling once, after the
 * views are bound. bindData then runs for each row: it stores the topic, fills each part only when
 * that part's data is present, and finally adjusts the divider. A part whose data is missing is
 * not cleared, so it keeps what the view last showed.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.RichTextHelper;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.channel.widget.gift.HeadLineGiftView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.FeedExtra;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPindao;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.AtTextHelper;
import unnamed.ConditionalLog;
import unnamed.FeedAdapter;

public abstract class TopicHeadLineBaseViewHolder extends FeedAdapter {

    static final String tag = TopicHeadLineBaseViewHolder.class.getSimpleName();

    @Bind(R.id.zy) HeadLineGiftView giftShowview;
    @Bind(R.id.om) View root;
    @Bind(R.id.a00) RichCellTextView tvTextContent;
    @Bind(R.id.a02) TextView tvChannelName;
    @Bind(R.id.a01) ChannelIconImageView ivChannelIcon;
    @Bind(R.id.gl) TextView tvUserName;
    @Bind(R.id.zz) View divider;

    /**
     * Set on every bindData call, null included, so it reflects the row last bound.
     */
    Topic topic;

    /**
     * Read only by updateDivider, so a change takes effect on the next bindData.
     */
    private boolean hideDivider;

    /**
     * Built once per holder and given this holder, so the same listener serves every row the
     * holder is reused for.
     */
    private View.OnClickListener rootClickListener = new TopicHeadLineBaseClickListener(this);

    @Override
    protected void onViewCreated() {
        // Color 0 is fully transparent, so the icon is drawn unchanged beneath this foreground.
        ivChannelIcon.setForeground(new ColorDrawable(0));
        if(tvTextContent != null) {
            RichTextHelper.bindRichText(tvTextContent);
        }
        if(root != null) {
            root.setOnClickListener(rootClickListener);
        }
    }

    @Override
    public void bindData(int position, Feed data) {
        topic = getTopic(data);
        ConditionalLog.debug(tag, "bindData:" + topic + ", type:" + data.viewType);
        if(topic != null) {
            if (topic.topicExtra != null && topic.topicExtra.pindao != null) {
                TopicPindao pindao = topic.topicExtra.pindao;
                ivChannelIcon.setAsyncImageUrl(pindao.pindaoIcon);
                ConditionalLog.debug(tag, "url:" + pindao.pindaoIcon);
                tvChannelName.setText(pindao.pindaoName);
            }

            if(topic.topicBase != null) {
                bindTextContent(tvTextContent, topic);
            }

            if(topic.topicBase != null && topic.topicBase.user != null) {
                tvUserName.setText(topic.topicBase.user.getNickName());
            }

            if(topic.topicBase != null) {
                bindGift(topic.topicBase.topicId, data.feedExtra);
            }
        }

        // Runs even when topic is null, so the divider still follows the row's position.
        updateDivider(position);
    }

    public void setHideDivider(boolean hide) {
        hideDivider = hide;
    }

    // Only the last item of the list can hide its divider.
    private void updateDivider(int position) {
        // With any adapter other than an ArrayAdapter the divider is left untouched. Example: with
        // 5 items, position 4 is last and goes GONE when hideDivider is true, while positions 0 to
        // 3 are forced VISIBLE. The visibility checks skip calls that would change nothing.
        BaseAdapter adapter = getAdapter();
        if (adapter instanceof ArrayAdapter) {
            if (((ArrayAdapter) adapter).getCount() - 1 == position) {
                if (hideDivider) {
                    if (divider.getVisibility() != View.GONE) {
                        divider.setVisibility(View.GONE);
                    }
                } else {
                    if (divider.getVisibility() != View.VISIBLE) {
                        divider.setVisibility(View.VISIBLE);
                    }
                }
            } else if (divider.getVisibility() != View.VISIBLE) {
                divider.setVisibility(View.VISIBLE);
            }
        }
    }

    protected static void bindTextContent(RichCellTextView tvTextContent, Topic topic) {
        if(tvTextContent != null && topic != null) {
            // topic.topicBase is read without a null check, so callers must ensure it is non-null,
            // as bindData does.
            String textContent = topic.topicBase.getContent();
            // Emptiness is tested before trimming, so whitespace-only content keeps the view
            // visible with empty text; for "  hi " the text passed on is "hi".
            if(TextUtils.isEmpty(textContent)) {
                tvTextContent.setVisibility(View.GONE);
            } else {
                if(tvTextContent.getVisibility() != View.VISIBLE) {
                    tvTextContent.setVisibility(View.VISIBLE);
                }
                tvTextContent.setRichTextWithOptions(AtTextHelper.replaceAtTags(textContent.trim()), RichTextHelper.createLegacyStyle(tvTextContent.getContext()));
            }
        }
    }

    protected static Topic getTopic(Feed data) {
        // data must be non-null; subclasses call this again in their own bindData instead of
        // reading the topic field.
        return data.topic;
    }

    protected void bindGift(long topicId, FeedExtra feedExtra) {
        // Without a FeedExtra the gift view keeps its previous count and topic id.
        if (feedExtra != null) {
            giftShowview.setGiftNum(feedExtra.voteNum, false);
            giftShowview.setTopicId(topicId);
        }
    }
}
