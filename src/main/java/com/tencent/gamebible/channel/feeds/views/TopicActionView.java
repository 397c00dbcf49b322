/*
 * Shows a post's praise and comment buttons and routes clicks on them. setData copies the comment
 * count, praise count and praise state from a Topic into the views, and onClick reads that same
 * stored topic later. Each click first goes to the optional OnActionClickListener; a true return
 * ends the handling, otherwise the view runs its own action. The praise action updates the topic
 * object and the labels locally, then calls PraiseManager and reports a feed event.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.utils.InputMethodUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedReporter;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicBase;
import com.tencent.gamebible.global.bean.topic.TopicExtra;
import com.tencent.gamebible.jump.JumpManager;
import com.tencent.gamebible.login.LoginManager;
import com.tencent.gamebible.login.LoginRouter;

import unnamed.ClickEffectHelper;
import unnamed.PraiseManager;

/**
 * 帖子的"赞"、"评论"的按钮组合
 *
 */
public class TopicActionView extends LinearLayout implements View.OnClickListener {

    static final String TAG = TopicActionView.class.getSimpleName();

    TextView tvCommentButton;
    ImageView ivPraiseIcon;
    TextView tvPraiseNum;

    /**
     * The topic last given to setData; every click handler and doPraise read this same reference.
     */
    private Topic topic;

    /**
     * Label shown on the comment button while the review count is 0; it starts from a string
     * resource and setCommentButtonText replaces it.
     */
    private String commentButtonText;
    /**
     * Created on the first praise and reused for later ones.
     */
    private ClickEffectHelper praiseEffect;
    private OnActionClickListener onActionClickListener;

    public TopicActionView(Context context) {
        super(context);
        initView();
    }

    public TopicActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopicActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Only the a0j content area and the je praise area get this view as their click listener here;
     * the three text and icon fields are cached for setData and doPraise.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pz, this);
        findViewById(R.id.a0j).setOnClickListener(this);

        findViewById(R.id.je).setOnClickListener(this);

        tvCommentButton = (TextView) findViewById(R.id.a0m);
        ivPraiseIcon = (ImageView) findViewById(R.id.jf);
        tvPraiseNum = (TextView) findViewById(R.id.jg);

        commentButtonText = (String) getContext().getResources().getText(R.string.hm);
    }

    public View getCommentView() {
        return findViewById(R.id.a0l);
    }

    public void setOnActionClickListener(OnActionClickListener l) {
        onActionClickListener = l;
    }

    public void setCommentButtonText(String commentButtonText) {
        this.commentButtonText = commentButtonText;
        tvCommentButton.setText(commentButtonText);
    }

    /**
     * A count of 0 shows a resource string instead of the digit, so an unpraised post does not
     * read "0".
     */
    public void setPraiseNum(int num) {
        if (num == 0) {
            tvPraiseNum.setText(R.string.o_);
        } else {
            tvPraiseNum.setText(String.valueOf(num));
        }
    }

    /**
     * The topic and its topicExtra are dereferenced without a null check, so both must be present.
     */
    public void setData(Topic topic) {
        this.topic = topic;

        TopicBase topicBase = topic.topicBase;
        TopicExtra topicExtra = topic.topicExtra;
        // Example: reviewNum 0 shows commentButtonText, while reviewNum 12 shows "12".
        if (topicExtra.reviewNum == 0) {
            tvCommentButton.setText(commentButtonText);
        } else {
            tvCommentButton.setText(String.valueOf(topicExtra.reviewNum));
        }

        if (topicExtra.praiseNum == 0) {
            tvPraiseNum.setText(getResources().getText(R.string.o_));
        } else {
            tvPraiseNum.setText(String.valueOf(topicExtra.praiseNum));
        }

        // The pt drawable marks a post the user has praised and p_ marks one not yet praised;
        // doPraise switches to pt the same way.
        if (topicExtra.praiseFlag) {
            ivPraiseIcon.setImageResource(R.drawable.pt);
        } else {
            ivPraiseIcon.setImageResource(R.drawable.p_);
        }
    }


    @Override
    public void onClick(View view) {
        // Action ids passed to the listener are 1 for the content area, 2 for the comment button
        // and 3 for praise, matching the interface contract.
        switch (view.getId()) {
            case R.id.a0j:
                // Content and comment clicks are dropped while InputMethodUtils reports a fast
                // double click.
                if (!InputMethodUtils.isFastDoubleClick()) {
                    if (onActionClickListener != null && onActionClickListener.onAction(1, view,
                            this.topic)) {
                        return;
                    }

                    onTopicClicked(this.topic);
                }
                break;
            case R.id.a0l:
                if (!InputMethodUtils.isFastDoubleClick()) {
                    if (onActionClickListener != null && onActionClickListener.onAction(2, view,
                            this.topic)) {
                        return;
                    }

                    // A logged-out user is sent to the login flow instead of following the topic's
                    // jumpUrl.
                    if (LoginManager.getInstance().isLoggedIn()) {
                        Topic topic = this.topic;
                        JumpManager.getInstance().jump(getContext(), topic.topicExtra.jumpUrl, topic);
                    } else {
                        LoginRouter.getInstance().ensureLoggedIn(getContext(), null);
                    }
                }
                break;
            case R.id.je:
                // Praise uses a separate fast-click check with the argument 50, and the listener
                // is only asked after the login check passes, unlike the other two actions.
                if (!InputMethodUtils.isFastClick(50)) {
                    if (LoginManager.getInstance().isLoggedIn()) {
                        if (onActionClickListener != null && onActionClickListener.onAction(3, view,
                                this.topic)) {
                            return;
                        }

                        doPraise(ivPraiseIcon, this.topic);
                    } else {
                        LoginRouter.getInstance().ensureLoggedIn(getContext(), null);
                    }
                }
                break;
        }
    }

    /**
     * Updates the view and the topic at once, before any server reply: it plays the click effect,
     * shows the praised icon, sets praiseFlag, adds one to praiseNum, asks PraiseManager to praise
     * the topic id, then refreshes the label and reports the event.
     */
    private void doPraise(ImageView iconView, Topic topic) {
        if (praiseEffect == null) praiseEffect = new ClickEffectHelper();
        praiseEffect.triggerEffect(iconView, true);

        TopicExtra topicExtra = topic.topicExtra;
        if (!topicExtra.praiseFlag) {
            iconView.setImageResource(R.drawable.pt);
        }

        if (!topicExtra.praiseFlag) {// 保持布尔值和数字值对应
            topicExtra.praiseFlag = true;
        }
        // The count goes up on each call; for example, praiseNum 0 becomes 1 and the label changes
        // from the zero text to "1".
        topicExtra.praiseNum ++;
        PraiseManager.getInstance().praise(topic.topicBase.topicId, null);
        setPraiseNum(topicExtra.praiseNum);

        reportEvent("channel_feed_praise", topic);
    }


    /**
     * Tags the report with the channel id, the topic id and the current user id, so
     * topicExtra.pindao must be set on the topic.
     */
    private void reportEvent(String eventId, Topic topic) {
        FeedReporter.ReportParams reportParams = new FeedReporter.ReportParams()
                .addParam("channel_id", String.valueOf(topic.topicExtra.pindao.pindaoId))
                .addParam("feed_id", String.valueOf(topic.topicBase.topicId))
                .addParam("account_id", String.valueOf(LoginManager.getInstance().getCurrentUserId()));
        FeedReporter.reportContextEvent(getContext(), eventId, reportParams.getParams());
    }

    private void onTopicClicked(Topic topic) {
    }

    /**
     * 点击事件监听
     */
    public static interface OnActionClickListener {
        /**
         * 点击事件 回调
         * @param actionId 1 - 内容、2 - 评论、3 - 点赞
         * @return true - 消耗事件，不会再给调用者 false - 不消耗事件，会再给调用者
         */
        boolean onAction(int actionId, View view, Topic topic);
    }
}
