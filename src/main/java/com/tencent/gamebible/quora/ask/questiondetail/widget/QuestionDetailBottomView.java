/*
 * A bottom bar that inflates its own layout into itself and exposes two tappable rows, one for
 * answering and one for following, which share the listener given to setOnClickListener. bindState
 * then sets, from the owner, answered and followed flags, whether the follow row shows and what
 * text and icon the rows carry; the finders run in every constructor, so bindState can be called
 * as soon as the view exists.
 */
package com.tencent.gamebible.quora.ask.questiondetail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;

/**
 * 问题详情页底部栏，（回答问题和关注问题）
 */
public class QuestionDetailBottomView extends FrameLayout {

    private LinearLayout answerLayout;
    private LinearLayout followLayout;

    private TextView answerText;
    private TextView followText;
    private ImageView followIcon;

    private OnClickListener clickListener;

    private long questionId;
    private boolean isOwner;
    private boolean isAnswered;
    private boolean isFollowed;

    public QuestionDetailBottomView(Context context) {
        super(context);
        initViews();
    }

    public QuestionDetailBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public QuestionDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflating with this as the parent attaches the layout as this frame's children, so the
     * lookups on the returned root find the rows and fill the fields every other method relies on.
     */
    private void initViews() {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        final View rootView = inflater.inflate(R.layout.mc, this);
        answerLayout = (LinearLayout) rootView.findViewById(R.id.aat);
        followLayout = (LinearLayout) rootView.findViewById(R.id.hg);
        answerText = (TextView) rootView.findViewById(R.id.aau);
        followText = (TextView) rootView.findViewById(R.id.hi);
        followIcon = (ImageView) rootView.findViewById(R.id.hh);
        answerLayout.setOnClickListener(clickListener);
        followLayout.setOnClickListener(clickListener);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        this.clickListener = l;
        answerLayout.setOnClickListener(l);
        followLayout.setOnClickListener(l);
    }

    /**
     * 更新布局的显示状态
     */
    public void bindState(boolean isOwner, boolean isAnswered, boolean isFollowed, long questionId) {
        this.questionId = questionId;
        this.isOwner = isOwner;
        this.isAnswered = isAnswered;
        this.isFollowed = isFollowed;

        // For example bindState(true, true, false, 5) hides the follow row and shows "我的回答", while
        // the follow text and icon are still set even though that row is gone.
        if (isOwner) {
            followLayout.setVisibility(GONE);
        } else {
            followLayout.setVisibility(VISIBLE);
        }

        if (isAnswered) {
            answerText.setText("我的回答");
        } else {
            answerText.setText("回答问题");
        }

        if (isFollowed) {
            followText.setText("已关注");
            followIcon.setImageResource(R.drawable.no);
        } else {
            followText.setText("关注");
            followIcon.setImageResource(R.drawable.nn);
        }
    }
}
