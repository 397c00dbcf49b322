/*
 * Shows a question-and-answer home feed item. The question text becomes the rich-text title, the
 * answer text becomes the description, and the answer's first picture becomes an icon when there
 * is one. bindData fills these from the topic's qaInfo and then updates the title colour by topic
 * id.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicAnswerInfo;
import com.tencent.gamebible.global.bean.topic.TopicQAInfo;
import com.tencent.gamebible.global.bean.topic.TopicQuestionInfo;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.List;

import unnamed.PictureUrlUtils;

/**
 * 首页feed：问答布局viewholder
 */

public class TopicHomeFeedQAHolder extends TopicHomeFeedBaseHolder {

    @Bind(R.id.sg)
    RichCellTextView tvTitle;
    @Bind(R.id.a06)
    TextView tvDesc;
    @Bind(R.id.a07)
    GameBibleAsyncImageView ivIcon;

    @Override
    protected void onCreateView() {
        super.onCreateView();
        inflateView(R.layout.hh);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Gives the icon a transparent foreground drawable in place of whatever it had before.
        ivIcon.setForeground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void bindData(int position, Feed data) {
        super.bindData(position, data);
        Topic topic = data.topic;
        if (topic == null || topic.topicBase == null || topic.topicBase.qaInfo == null) {
            return;
        }
        TopicQAInfo qaInfo = topic.topicBase.qaInfo;
        TopicQuestionInfo question = qaInfo.question;
        TopicAnswerInfo answer = qaInfo.answer;
        // Both the question and the answer must be present; otherwise the views keep the contents
        // of an earlier bind.
        if (question == null || answer == null) {
            return;
        }
        String title = question.content;
        // Unlike the picture-and-text holder, this one accepts a missing topicExtra and just
        // passes a null tag.
        bindRichText(tvTitle, title, topic.topicExtra != null ? topic.topicExtra.operateTag : null);
        tvDesc.setText(answer.content);

        List<Picture> pics = answer.picList;
        // Only the first answer picture is shown, using the pictureRich URL for size 2 with the
        // plain path as fallback. With no pictures the icon is set to GONE.
        if (pics != null && pics.size() > 0) {
            Picture pic = pics.get(0);
            String imageUrl = PictureUrlUtils.getPictureUrl(pic.pictureRich, 2);
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = pic.path;
            }
            ivIcon.loadImage(imageUrl);
            if (ivIcon.getVisibility() != View.VISIBLE)
                ivIcon.setVisibility(View.VISIBLE);
        } else {
            if (ivIcon.getVisibility() != View.GONE)
                ivIcon.setVisibility(View.GONE);
        }

        updateTextColor(topic.topicBase.topicId, tvTitle);
    }
}
