/*
 * Comment input panel for the comment list screen, built on CommentPanel. Construction adds a
 * hidden PictextActionView at the front of the container, styles the edit text and creates the
 * rate-limit toast, then hides the status and tip views. Mode 2 swaps the hint view for the action
 * view. canSend blocks a send within five seconds of the time stored under key_publish_time and
 * shows the toast instead.
 */
package com.tencent.gamebible.game.commentlist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.gamebible.R;
import com.tencent.gamebible.feeds.PictextActionView;
import com.tencent.gamebible.text.comment.CommentPanel;

/**
 * 评论列表页面的评论区
 */
public class ListCommentPanel extends CommentPanel {
    public TextView titleView;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public TextView  countView;
    public PictextActionView actionView;
    public Toast toast;
    private Context context;

    public ListCommentPanel(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public ListCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    @Override
    public boolean canSend() {
        boolean flag = false;
        // The gap is taken as an absolute value, so a stored time ahead of the clock also blocks a
        // send. Example: stored 10,000 ms and now 14,000 ms give a gap of 4,000, which is within
        // 5,000, so the toast shows and false is returned.
        long time = System.currentTimeMillis();
        long publishTime = preferences.getLong("key_publish_time",0);
        if(Math.abs(time - publishTime) <= 5000){
            // The toast is created in initViews, so initViews must run before canSend or
            // onCancelSend.
            toast.show();
        }else{
            flag = true;
        }

        return flag;
    }

    /**
     * Hides the rate-limit toast when a send is cancelled.
     */
    @Override
    public void onCancelSend() {
        toast.cancel();
    }

    private void initViews() {
        ensureActionView();

        LinearLayout.LayoutParams inputLayoutParams = (LinearLayout.LayoutParams) inputRow.getLayoutParams();
        // The cast requires the edit text's parent to be a FrameLayout. Its height then comes from
        // a dimension resource.
        FrameLayout.LayoutParams editTextLayoutParams = (FrameLayout.LayoutParams) editText.getLayoutParams();
        editTextLayoutParams.height = (int) context.getResources().getDimension(R.dimen.kc);

        setHintViewVisibility(View.VISIBLE);
        editText.setHintTextColor(context.getResources().getColor(R.color.q));
        editText.setTextColor(context.getResources().getColor(R.color.n));
        toast = Toast.makeText(context, context.getString(R.string.ho), Toast.LENGTH_SHORT);
        hidePanel(0);//刚进界面的时候是没有键盘的，所以浮动面板显示出来的时候应该是隐藏状态的
    }

    @SuppressLint("NewApi")
    private void ensureActionView() {
        // Add the action view.
        if (titleView == null && leftIcon == null && rightIcon == null && countView == null) {
            actionView = new PictextActionView(getContext());
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams( ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);
            // Index 0 puts the action view before the container's other children. It stays hidden
            // until mode 2 shows it.
            container.addView(actionView, 0, params);
            actionView.setVisibility(GONE);
        }
    }

    @Override
    protected boolean isPictureEnabled() {
        return false;
    }

    /**
     * In mode 2, showing the panel hides the action view, while hiding it hides the hint and shows
     * the action view. Other modes only toggle the status and tip views.
     */
    public void showPanel(int mode) {
        statusView.setVisibility(View.VISIBLE);
        tipView.setVisibility(View.VISIBLE);
        if (mode == 2) {
            actionView.setVisibility(GONE);
        }
    }

    public void hidePanel(int targetMode) {
        statusView.setVisibility(GONE);
        tipView.setVisibility(GONE);
        if (targetMode == 2) {
            setHintViewVisibility(View.GONE);
            actionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does the same hint-to-action-view swap as hidePanel's mode 2 without touching the status or
     * tip views. Any other mode leaves everything unchanged.
     */
    public void setMode(int mode){
        if (mode == 2) {
            setHintViewVisibility(View.GONE);
            actionView.setVisibility(View.VISIBLE);
        }
    }

}
