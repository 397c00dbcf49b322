/*
 * Feed row for an outlink topic. It shows the outlink's title, description, source and optional
 * picture, plus the topic's publish time. It derives from BaseViewHolder directly, so it has no
 * head, action or channel views. setupViews wires a root click listener built with this holder.
 */
package com.tencent.gamebible.channel.feed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.viewholder.BaseViewHolder;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicOutlink;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

import unnamed.TimeFormatter;

public class TopicPGCImageTextViewHolder extends BaseViewHolder<Feed> {
    @Bind(R.id.kx)
    View root;
    @Bind(R.id.o8)
    TextView tvTitle;
    @Bind(R.id.vh)
    TextView tvDesc;
    @Bind(R.id.vi)
    GameBibleAsyncImageView ivIcon;
    @Bind(R.id.vj)
    TextView tvFrom;
    @Bind(R.id.vk)
    TextView tvTime;
    /**
     * Set on every bindData call, null included.
     */
    Topic topic;


    @Override
    protected void initLayout() {
        super.initLayout();
        setContentView(R.layout.fg);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        root.setOnClickListener(new ImageTextClickListener(this));
        // Gives the icon a fully transparent foreground drawable.
        ivIcon.setForeground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void bindData(int position, Feed data) {
        Topic topic = data.topic;
        this.topic = topic;
        // Nothing is written unless topic, topicBase and outlink are all non-null, so a partial
        // topic leaves the previous row's text in place.
        if (topic != null && topic.topicBase != null && topic.topicBase.outlink != null) {
            TopicOutlink outlink = topic.topicBase.outlink;
            tvTitle.setText(outlink.title);
            tvDesc.setText(outlink.desc);
            tvFrom.setText(outlink.source);
            // publishTime is scaled by 1000 as seconds to milliseconds. The cast to long comes
            // before the multiply because 1,500,000,000 × 1000 = 1.5e12 would overflow an int.
            tvTime.setText(TimeFormatter.format(1000 * (long)topic.topicBase.publishTime));
            Picture picture = outlink.picture;
            // The icon is shown and loaded only for a non-empty path; otherwise it is hidden with
            // GONE.
            if (picture != null && !TextUtils.isEmpty(picture.path)) {
                if (ivIcon.getVisibility() != View.VISIBLE) {
                    ivIcon.setVisibility(View.VISIBLE);
                }
                ivIcon.loadImage(picture.path);
            } else {
                if (ivIcon.getVisibility() != View.GONE) {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
