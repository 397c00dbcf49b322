/*
 * Base holder for topic items in the home feed. ButterKnife fills its header views, and bindData
 * shows the channel icon, channel name, relative publish time and view count, while subclasses
 * bind their own content. It also gives subclasses helpers to mark a topic read, count a view,
 * color a title by read state and set rich text. The helpers that change data refresh the whole
 * adapter afterwards.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.StringUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPindao;
import com.tencent.gamebible.text.RichCellTextView;

import unnamed.PgcReadRecordManager;
import unnamed.TimeFormatUtils;
import unnamed.TextStyleUtils;

public class TopicHomeFeedBaseHolder extends MultiTypeAdapter.ItemHolder<Feed> {
    @Bind(R.id.om)
    View root;

    @Bind(R.id.a01)
    ChannelIconImageView ivChannelIcon;

    @Bind(R.id.a02)
    TextView tvChannelName;

    @Bind(R.id.zx)
    TextView tvTime;

    @Bind(R.id.a0a)
    TextView tvViewNum;

    protected Topic topic;

    protected PgcReadRecordManager feedActionListener;

    /**
     * Created once per holder and attached to the root in onViewCreated.
     */
    private View.OnClickListener rootClickListener = new FeedClickListener(this);

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        root.setOnClickListener(rootClickListener);
    }

    protected void recordFeedAction(long id) {
        // feedActionListener must be set before this runs, because there is no null check.
        this.feedActionListener.markRead(id);    //将该文章标记为已读
        getAdapter().notifyDataSetChanged();    //更新界面UI
    }

    public void setFeedActionListener(PgcReadRecordManager feedActionListener) {
        this.feedActionListener = feedActionListener;
    }

    @Override
    protected void bindData(int position, Feed data) {
        topic = data.topic;

        // Topic, base, extra and pindao must all be present; otherwise the header views keep their
        // previous contents.
        if (topic != null && topic.topicBase != null && topic.topicExtra != null && topic.topicExtra.pindao != null) {
            TopicPindao pindao = topic.topicExtra.pindao;
            ivChannelIcon.setAsyncImageUrl(pindao.pindaoIcon);
            tvChannelName.setText(pindao.pindaoName);
            // publishTime is multiplied by 1000L, turning seconds into milliseconds. The long
            // literal keeps the product from overflowing int, since 1,700,000,000 × 1000 would
            // exceed the int range.
            tvTime.setText(TimeFormatUtils.formatTimeAgoWithClock(System.currentTimeMillis(), topic.topicBase.publishTime * 1000L, false));
            tvViewNum.setText(StringUtil.formatCount((double) topic.topicExtra.viewNum));
        }
    }

    protected void incrementViewCount(Topic topic) {
        if (topic != null && topic.topicExtra != null) {
            topic.topicExtra.viewNum++;
            getAdapter().notifyDataSetChanged();
        }
    }

    protected void updateTextColor(long id, RichCellTextView source) {
        // This also needs feedActionListener to be set. Read ids get color p and others get n,
        // matching the channel feed holder.
        if (feedActionListener.isRead(id)) {
            source.setTextColor(getContext2().getResources().getColor(R.color.p));
        } else {
            source.setTextColor(getContext2().getResources().getColor(R.color.n));
        }
    }

    public static void bindRichText(RichCellTextView view, String text, String option) {
        // Empty or null text leaves the view unchanged, so a recycled view keeps its previous
        // text.
        if (!TextUtils.isEmpty(text)) {
            TextStyleUtils.setRichColorTagText(view, text, option);
        }
    }
}
