/*
 * Shows a feed row built from a topic's outlink: title, description, source, a relative publish
 * time and an optional picture. It does not extend the base headline holder, so it has no channel
 * header, gift or divider handling. onViewCreated attaches the click listener once. bindData fills
 * the views only when topic, topicBase and outlink are all present, and otherwise leaves them as
 * previously bound.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicOutlink;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.TimeFormatUtils;

public class TopicHeadLinePGCImageTextViewHolder extends MultiTypeAdapter.ItemHolder<Feed> {

    @Bind(R.id.sg) TextView tvTitle;
    @Bind(R.id.a06) TextView tvDesc;
    @Bind(R.id.a07) GameBibleAsyncImageView ivIcon;
    @Bind(R.id.a1s) TextView tvFrom;
    @Bind(R.id.zx) TextView tvTime;
    @Bind(R.id.om) View root;

    Topic topic;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.h9);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Set once here rather than on each bind; the listener is given this holder, not a topic.
        root.setOnClickListener(new TopicHeadLinePGCImageTextClickListener(this));
        ivIcon.setForeground(new ColorDrawable(0));
    }

    @Override
    protected void bindData(int position, Feed data) {
        topic = data.topic;
        if(topic != null && topic.topicBase != null && topic.topicBase.outlink != null) {
            TopicOutlink outlink = topic.topicBase.outlink;
            tvTitle.setText(outlink.title);
            tvDesc.setText(outlink.desc);
            tvFrom.setText(outlink.source);
            // createTime is in seconds
            tvTime.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));
            Picture picture = outlink.picture;
            // The image is shown only for a non-empty path; otherwise it is set to GONE, so the
            // row reserves no space for it.
            if(picture != null && !TextUtils.isEmpty(picture.path)) {
                if(ivIcon.getVisibility() != View.VISIBLE) {
                    ivIcon.setVisibility(View.VISIBLE);
                }
                ivIcon.setAsyncImageUrl(picture.path);
            }else {
                if(ivIcon.getVisibility() != View.GONE) {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
