/*
 * Shows a post's video title and cover image in a feed row and starts playback through a
 * FeedVideoManager. The views are inflated and looked up during construction, and the cover's
 * click listener is attached then too. setData records the row position and post that playVideo
 * later passes to the manager.
 */
package com.tencent.gamebible.feeds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.pictext.PictextBean;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

/**
 * FEEDS视频
 */
@Deprecated
public class PictextVideoView extends LinearLayout {
    static final String TAG = PictextVideoView.class.getSimpleName();

    private TextView titleView;
    private GameBibleAsyncImageView videoView;
    private ViewGroup container;

    /**
     * Must be set through setVideoPlayHelper before playVideo runs, because playVideo calls it
     * without a null check.
     */
    FeedVideoManager videoPlayHelper;
    /**
     * Row position from the last setData, passed along when playback starts.
     */
    private int position;
    PictextBean bean;

    public PictextVideoView(Context context) {
        super(context);
        initView();
    }

    public PictextVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PictextVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setVideoPlayHelper(FeedVideoManager videoPlayHelper) {
        this.videoPlayHelper = videoPlayHelper;
    }

    private void initView() {
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.ho, this);

        titleView = (TextView) findViewById(R.id.sg);
        // The container handed to the play helper as the place for playback.
        container = (ViewGroup) findViewById(R.id.dw);
        videoView = (GameBibleAsyncImageView) findViewById(R.id.a0z);

        // The listener is made once and holds this view, not a post, so it works for whatever post
        // was last bound.
        videoView.setOnClickListener(new VideoClickListener(this));
    }

    /**
     * Binds the row's post: title and cover from its video info.
     */
    public void setData(int position, PictextBean bean) {
        this.position = position;
        this.bean = bean;
        if (bean == null || bean.videoInfo == null) {
            // With a null post or no video info, position and bean are still recorded, but the
            // title and cover are left as they were.
            return;
        }
        titleView.setText(bean.videoInfo.title);
        // A missing picture leaves the cover unchanged while the title is still updated.
        if (bean.videoInfo.picture != null) {
            videoView.loadImage(bean.videoInfo.picture.path);
        }
    }

    final void playVideo() {
        // Passes the bean and position from the last setData, a fixed 0 and the container to the
        // manager.
        videoPlayHelper.playVideo(bean, position, 0, container);
    }
}
