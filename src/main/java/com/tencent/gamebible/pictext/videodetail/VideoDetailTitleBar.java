/*
 * Video page title bar that inflates its own layout into this FrameLayout. It exposes setters for
 * the title text, the listeners of the back, danmu and action buttons, the danmu icon, and the
 * visibility of the danmu and action buttons. Each of the three constructors calls initViews, so
 * the child views are found before any setter can run. The container layout is public so callers
 * can reach it directly.
 */
package com.tencent.gamebible.pictext.videodetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;

/**
 * 视频详情的titlebar
 */
public class VideoDetailTitleBar extends FrameLayout {

    public RelativeLayout container;
    private TextView titleText;
    private View backButton;
    private ImageView danmuButton;
    private ImageView actionButton;

    public VideoDetailTitleBar(Context context) {
        super(context);
        initViews();
    }

    public VideoDetailTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VideoDetailTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's views as children here, which the
        // findViewById calls below depend on.
        LayoutInflater.from(getContext()).inflate(R.layout.o9, this);
        titleText = (TextView) findViewById(R.id.ag8);
        // ag4 and ag7 are the ids that VideoDetailActivity.onClick handles as back and action
        // menu.
        backButton = findViewById(R.id.ag4);
        danmuButton = (ImageView) findViewById(R.id.ag6);
        actionButton = (ImageView) findViewById(R.id.ag7);
        container = (RelativeLayout) findViewById(R.id.ag3);
    }

    public void setActionViewVisibility(int visibility) {
        actionButton.setVisibility(visibility);
    }

    public void setDanmuViewVisibility(int visibility) {
        danmuButton.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setBackViewListener(OnClickListener backViewListener) {
        backButton.setOnClickListener(backViewListener);
    }

    public void setDanmuViewListener(OnClickListener backViewListener) {
        danmuButton.setOnClickListener(backViewListener);
    }

    public void setActionViewListener(OnClickListener backViewListener) {
        actionButton.setOnClickListener(backViewListener);
    }

    /**
     * drawable is a resource id, passed on to setImageResource.
     */
    public void setDanmuViewIcon(int drawable) {
        danmuButton.setImageResource(drawable);
    }
}
