/*
 * Shows a video topic as a titled cover image and hands playback to a shared FeedVideoHelper.
 * setData stores the row position and topic, fills the title and cover, and stops the helper when
 * this topic is playing at another position. VideoClickListener starts playback through playVideo,
 * and VideoTouchListener checks isCurrentPlaying. setVideoPlayHelper must come before setData or
 * any touch, since the helper is used without a null check.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.feed.FeedVideoHelper;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicVideo;
import com.tencent.gamebible.image.GameBibleAsyncImageView;
import com.lanvevan.qqface.EmojiImageSpan;

import unnamed.ConditionalLog;

/**
 * 视频话题view
 *
 */
public class TopicVideoView extends LinearLayout {
    static final String TAG = TopicVideoView.class.getSimpleName();

    private TextView titleView;
    private ViewGroup container;
    private GameBibleAsyncImageView coverImage;
    private View playButton;

    /**
     * Package-visible so the click and touch listeners can read the bound topic.
     */
    Topic topic;

    private FeedVideoHelper videoPlayHelper;

    /**
     * Row position passed to the helper when playing and compared with its playing position in
     * setData.
     */
    private int position;

    public TopicVideoView(Context context) {
        super(context);
        init();
    }

    public TopicVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void setVideoPlayHelper(FeedVideoHelper videoPlayHelper) {
        this.videoPlayHelper = videoPlayHelper;
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.q6, this);

        titleView = (TextView) findViewById(R.id.sg);

        container = (ViewGroup) findViewById(R.id.dw);

        coverImage = (GameBibleAsyncImageView) findViewById(R.id.a0z);
        coverImage.setForeground(new ColorDrawable(Color.TRANSPARENT));

        playButton = findViewById(R.id.ake);

        coverImage.setOnTouchListener(new VideoTouchListener(this));
        playButton.setOnClickListener(new VideoClickListener(this));
    }

    final boolean isCurrentPlaying() {
        // Matches by topicId rather than object identity, so a new Topic object for the same topic
        // still counts, and is true only while the helper reports it is playing.
        return topic != null
                && videoPlayHelper.getCurrentTopic() != null
                && topic.topicBase.topicId == videoPlayHelper.getCurrentTopic().topicBase.topicId
                && videoPlayHelper.isPlaying();
    }

    final void playVideo() {
        videoPlayHelper.play(topic, position, 0, container);
    }

    public void setData(int position, Topic topic) {
        ConditionalLog.debug(TAG, "setData:" + topic);
        // Position and topic are stored before the null checks, so the listeners see the new topic
        // even when it has no video data.
        this.position = position;
        this.topic = topic;
        if (null == topic || null == topic.topicBase) {
            return;
        }
        final TopicVideo topicVideo = topic.topicBase.video;
        if (null == topicVideo) {
            return;
        }
        setTitleText(titleView, topicVideo.title);
        // The container is tagged with the topic and is the view handed to the helper in
        // playVideo.
        container.setTag(this.topic);
        coverImage.loadImage(topicVideo.cover.path);

        videoPlayHelper.fixVideoPlayerPosition();
        // When this view shows the topic the helper is playing but at a different row position,
        // e.g. playing at 3 but bound at 5, playback is stopped.
        if (topic.equals(videoPlayHelper.getCurrentTopic()) && position != videoPlayHelper.getPlayingPosition()) {
            videoPlayHelper.stop();
        }
    }

    public void setTitleVisible(boolean title_visible) {
        if(title_visible) {
            titleView.setVisibility(VISIBLE);
        }else {
            titleView.setVisibility(GONE);
        }
    }

    private static void setTitleText(TextView text, String title) {
        // The span over [0,1) replaces the dash with the drawable, and the space keeps the icon
        // apart from the title; a null title shows as the text "null".
        String iconString = "- ";
        SpannableStringBuilder ssb = new SpannableStringBuilder(iconString + title);
        Resources res = text.getContext().getResources();
        Drawable drawable = res.getDrawable(R.drawable.sl);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        EmojiImageSpan span = new EmojiImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        ssb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setText(ssb);
    }

    /**
     * Package-visible for VideoClickListener, which calls it after starting playback; may stay
     * null.
     */
    PlayClickListener playBtnClickListener;

    public void setOnPlayBtnClickListener(PlayClickListener clickListener) {
        playBtnClickListener = clickListener;
    }

    public interface PlayClickListener {

        void onPlayClick(TopicVideoView itemView, Topic topic);
    }
}
