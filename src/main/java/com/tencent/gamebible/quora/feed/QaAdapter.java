/*
 * Adapts a mixed feed of questions and answers: each Feed is drawn by one of two holders
 * registered under item types 8 and 9, and every drawn row is handed to an exposure tracker whose
 * listener reports exposures. The holders keep the bound Topic, which their click listeners read
 * to open detail screens and to send click reports. Those reports and the exposures carry a
 * position id derived from the page type, so setPageType should be called before rows are shown.
 */
package com.tencent.gamebible.quora.feed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.MultiTypeAdapter;
import com.tencent.gamebible.channel.feed.RecycleCallbackHelper;
import com.tencent.gamebible.global.bean.topic.Feed;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicAnswerInfo;
import com.tencent.gamebible.global.bean.topic.TopicExtra;
import com.tencent.gamebible.global.bean.topic.TopicQAInfo;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.tencent.gamebible.login.BibleUserInfo;
import com.tencent.gamebible.text.RichCellTextView;

import java.util.List;
import java.util.Locale;

import unnamed.TextStyleUtils;

public class QaAdapter extends MultiTypeAdapter<Feed> {

    private int pageType = 2;

    /**
     * Created once per adapter; getView registers every row view with it, and QaExposureListener
     * receives its callbacks.
     */
    private RecycleCallbackHelper<MultiTypeAdapter.ViewTypeProvider> exposureTracker; // 曝光数计算

    public QaAdapter(Context context, List<Feed> data) {
        super(context, data);
        registerItemType(8, QAQuestionViewHolder.class);
        registerItemType(9, QAAnswerViewHolder.class);

        exposureTracker = new RecycleCallbackHelper<>(2000L);
        // The exposure listener holds this adapter, so each report reads the page type at the
        // moment it fires, not at the moment the row was drawn.
        exposureTracker.setListener(new QaExposureListener(this));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter builds or recycles the row first, and the row is then tied to its
        // current Feed in the tracker; a recycled view is passed again here along with its new
        // item.
        View ret = super.getView(position, convertView, parent);
        exposureTracker.bindItem(getItem(position), ret, parent);
        return ret;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getViewTypeCount() {
        return 12;
    }

    /**
     * Maps the page type to the position_id that goes into exposure and click reports: 1 gives 2,
     * 2 gives 3, 3 gives 4, and any other value gives 0. With the default page type 2 the reports
     * carry 3.
     */
    int getPositionId() {
        int ret = 0;
        switch (pageType) {
            case 1:
                ret = 2;
                break;
            case 2:
                ret = 3;
                break;
            case 3:
                ret = 4;
                break;
        }
        return ret;
    }

    public static class QAQuestionViewHolder extends ItemHolder<Feed> {

        Topic topic;

        @Bind(R.id.om)
        View root;
        @Bind(R.id.a1h)
        TextView tvAnswerCount;
        @Bind(R.id.sg)
        TextView tvTitle;
        @Bind(R.id.a1i)
        TextView tvFollowCount;

        @Override
        protected void onCreateView() {
            inflateView(R.layout.hx);
            // The listener holds this holder rather than a topic, so a tap acts on whatever topic
            // the latest successful bindData stored.
            root.setOnClickListener(new QaQuestionClickListener(this));
        }

        /**
         * Nothing is bound unless the topic, its b, b.l and b.l.a are present, and in that case the views
         * keep whatever they showed before.
         */
        @Override
        protected void bindData(int position, Feed item) {
            if (item != null && item.topic != null && item.topic.topicBase != null &&
                    item.topic.topicBase.qaInfo != null && item.topic.topicBase.qaInfo.question != null) {
                topic = item.topic;
                // The counts are refreshed only when topicExtra exists; otherwise the row keeps
                // the text of its previous item. For example reviewNum 12 and followNum 3 give
                // "12人回答" and "3人关注".
                if (item.topic.topicExtra != null) {
                    TopicExtra extra = item.topic.topicExtra;
                    tvAnswerCount.setText(String.format(Locale.getDefault(), "%d人回答", extra.reviewNum));
                    tvFollowCount.setText(String.format(Locale.getDefault(), "%d人关注", extra.followNum));
                }

                String content = item.topic.topicBase.qaInfo.question.title;
                // A missing topicExtra yields a null tag, which is passed on rather than skipped;
                // the title is trimmed first, and a null title is passed as null.
                String linkTag = item.topic.topicExtra != null ? item.topic.topicExtra.operateTag : null;
                TextStyleUtils.setColorTagText(tvTitle, content != null ? content.trim() : null, linkTag);
            }
        }
    }

    /**
     * Answer row: shows the question title, the answer text with an optional image, the poster's
     * avatar and name, and the praise markers; taps on the title, answer, avatar and name all go
     * to one QaAnswerClickListener, which tells them apart by id.
     */
    public static class QAAnswerViewHolder extends ItemHolder<Feed> {

        Topic topic;

        @Bind(R.id.sg)
        TextView tvTitle;
        @Bind(R.id.a1d)
        View answerContainer;
        @Bind(R.id.a1e)
        RichCellTextView tvAnswerContent;
        @Bind(R.id.a0v)
        GameBibleAsyncImageView ivImg;
        @Bind(R.id.zk)
        AvatarImageView ivAnswerUserIcon;
        @Bind(R.id.tv_answer_user_name)
        TextView tvAnswerUserName;
        @Bind(R.id.a1f)
        TextView tvIsOwnerPraised;
        @Bind(R.id.a1g)
        TextView tvPraiseNum;

        private View.OnClickListener clickListener = new QaAnswerClickListener(this);

        @Override
        protected void onCreateView() {
            inflateView(R.layout.hw);
            tvTitle.setOnClickListener(clickListener);
            answerContainer.setOnClickListener(clickListener);
            ivAnswerUserIcon.setOnClickListener(clickListener);
            tvAnswerUserName.setOnClickListener(clickListener);
            ivImg.setForeground(new ColorDrawable(0));
        }

        @Override
        protected void bindData(int position, Feed item) {
            // Unlike the question row, a missing question or answer does not skip the bind: the
            // title is set to null, and the answer parts keep whatever they showed before.
            if (item != null && item.topic != null && item.topic.topicBase != null &&
                    item.topic.topicBase.qaInfo != null) {

                topic = item.topic;
                TopicQAInfo qaInfo = item.topic.topicBase.qaInfo;

                String content = qaInfo.question != null ? qaInfo.question.title : null;
                tvTitle.setText(content != null ? content.trim() : null);

                TopicAnswerInfo answerInfo = qaInfo.answer;
                if (answerInfo != null) {
                    // The image URL is read from summary; a null or empty value hides the image
                    // with GONE so the row closes up, and the visibility checks skip calls that
                    // would change nothing.
                    String imageUrl = answerInfo.summary;
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ivImg.loadImage(imageUrl);
                        if (ivImg.getVisibility() != View.VISIBLE) {
                            ivImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ivImg.getVisibility() != View.GONE) {
                            ivImg.setVisibility(View.GONE);
                        }
                    }

                    String linkTag = item.topic.topicExtra != null ? item.topic.topicExtra.operateTag : null;
                    TextStyleUtils.setRichColorTagText(tvAnswerContent, answerInfo.content != null ? answerInfo.content.trim() : null, linkTag);
                }

                // The user info is read from topic.topicBase.user, not from the answer object.
                BibleUserInfo bibleUserInfo = item.topic.topicBase.user;
                if (bibleUserInfo != null) {
                    ivAnswerUserIcon.loadImage(bibleUserInfo.getUserIcon());
                    tvAnswerUserName.setText(bibleUserInfo.getNickName());
                    ivAnswerUserIcon.setVipIconLevel(bibleUserInfo.authenType, 7);
                }

                TopicExtra extra = item.topic.topicExtra;
                // With no topicExtra the praise markers keep their previous state. A praiseNum of
                // 0 or less hides the count, while 5 shows "5".
                if (extra != null) {
                    if (extra.quesOwnerPraiseFlag) {
                        tvIsOwnerPraised.setVisibility(View.VISIBLE);
                    } else {
                        tvIsOwnerPraised.setVisibility(View.GONE);
                    }
                    if (extra.praiseNum > 0) {
                        tvPraiseNum.setText(String.valueOf(extra.praiseNum));
                        if (tvPraiseNum.getVisibility() != View.VISIBLE) {
                            tvPraiseNum.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (tvPraiseNum.getVisibility() != View.GONE) {
                            tvPraiseNum.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }
}
