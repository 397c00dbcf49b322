/*
 * Home feed holder for topics that link out. After the base class binds the header, it shows the
 * outlink title as rich text with the topic's operate tag, the description and an optional
 * thumbnail. It also colors the title by read state.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicOutlink;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

public class TopicHomeFeedOutlinkHolder extends TopicHomeFeedBaseHolder {

    @Bind(R.id.sg)
    RichCellTextView tvTitle;

    @Bind(R.id.a06)
    TextView tvDesc;

    @Bind(R.id.a07)
    GameBibleAsyncImageView ivIcon;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.hf);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        // A transparent foreground (color 0) on the icon, as in the banner holder.
        ivIcon.setForeground(new ColorDrawable(0));
    }

    @Override
    protected void bindData(int position, Feed data) {
        super.bindData(position, data);
        // Reads data.topic into a local; the field set by super.bindData holds the same value.
        Topic topic = data.topic;
        // Without a base, outlink or extra, the content views keep what a previous bind left.
        if (topic != null && topic.topicBase != null && topic.topicBase.outlink != null && topic.topicExtra != null) {
            TopicOutlink outlink = topic.topicBase.outlink;

            bindRichText(tvTitle, outlink.title, topic.topicExtra.operateTag);
            tvDesc.setText(outlink.desc);
            // updateTextColor requires feedActionListener to be set before binding.
            updateTextColor(topic.topicBase.topicId, tvTitle);

            Picture thumb = outlink.picture;
            // A missing thumbnail or an empty path hides the icon instead of loading nothing.
            // Visibility is changed only when it differs from the current state.
            if (thumb != null && !TextUtils.isEmpty(thumb.path)) {
                if (ivIcon.getVisibility() != View.VISIBLE) {
                    ivIcon.setVisibility(View.VISIBLE);
                }
                ivIcon.setAsyncImageUrl(thumb.path);
            } else {
                if (ivIcon.getVisibility() != View.GONE) {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        }
    }
}
