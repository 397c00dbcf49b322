/*
 * Shows the detail block for a video topic: setData copies the topic's video source, title, text,
 * publish time and view count into labels, and hides the source, description and link views when
 * their strings are empty. The topic is also kept in a field so that onClick can later open the
 * video URL in a web page and report that event. Taps on the summary expand it or cut it back to
 * two lines. A link tap does nothing until setData has stored a topic that has its video.
 */
package com.tencent.gamebible.channel.detail.widget;

import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.channel.feeds.views.CountFormatter;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.webview.WebViewActivity;

import unnamed.AccessReportManager;
import unnamed.TimeFormatUtils;

/**
 * 用于详情页面 视频动态里，(PGC动态)
 */
public class PGCVideoDetailView extends FrameLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView descView;
    private TextView durationView;
    private TextView summaryView;
    private TextView linkView;
    private TextView sourceView;
    private TextView playCountView;
    private RelativeLayout descContainer;

    /**
     * Last non-null topic passed to setData; onClick reads the link URL and the reported id from
     * it.
     */
    private Topic topic;

    public PGCVideoDetailView(Context context) {
        super(context);
        initView();
    }

    public PGCVideoDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PGCVideoDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated into this view itself, so the findViewById calls below search its
        // children and must come after this line.
        LayoutInflater.from(getContext()).inflate(R.layout.l8, this);
        titleView = (TextView) findViewById(R.id.a81);
        descView  = (TextView) findViewById(R.id.a83);
        durationView = (TextView) findViewById(R.id.a86);
        summaryView = (TextView) findViewById(R.id.a89);
        linkView = (TextView) findViewById(R.id.a8_);
        sourceView = (TextView) findViewById(R.id.xk);
        playCountView = (TextView) findViewById(R.id.a88);
        descContainer = (RelativeLayout) findViewById(R.id.a82);
        // Only the link and the summary handle clicks; both go to onClick, which tells them apart
        // by id.
        linkView.setOnClickListener(this);
        summaryView.setOnClickListener(this);
    }


    public void setData(Topic topic){
        // A null topic is ignored, so the previous topic and the labels stay as they were.
        if (topic == null) {
            return;
        }

        this.topic = topic;

        // If topicBase or its video is missing, no label is filled in, but the topic is still
        // stored for onClick.
        if (this.topic != null && this.topic.topicBase != null && this.topic.topicBase.video != null) {
            if (TextUtils.isEmpty(this.topic.topicBase.video.source)) {
                sourceView.setVisibility(View.GONE);
            } else {
                sourceView.setText(this.topic.topicBase.video.source);
            }
            titleView.setText(this.topic.topicBase.video.title);
            // publishTime is scaled by 1000 before formatting, e.g. 1600000000 becomes
            // 1600000000000; the 1000L literal makes this long arithmetic, so an int field cannot
            // overflow.
            durationView.setText(TimeFormatUtils.formatTimeAgo(topic.topicBase.publishTime * 1000L));
            summaryView.setText(this.topic.topicBase.video.text);
            // The summary and the description both show video.text; an empty text hides the whole
            // description container.
            descView.setText(this.topic.topicBase.video.text);
            if (TextUtils.isEmpty(this.topic.topicBase.video.text)) {
                descContainer.setVisibility(View.GONE);
            }

            // Without topicExtra, the play count label keeps whatever text the layout gave it.
            if (this.topic.topicExtra != null) {
                // %1$s takes the count string already formatted by CountFormatter, followed by the
                // fixed 次播放 suffix.
                playCountView.setText(String.format("%1$s次播放",
                        CountFormatter.formatCount(this.topic.topicExtra.viewNum)));
            }

            // With no URL the link label is hidden, so it cannot be tapped to open an empty
            // address.
            if (TextUtils.isEmpty(this.topic.topicBase.video.url)) {
                linkView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.a89:
                Layout layout = null;
                if (v instanceof TextView) {
                    layout = ((TextView) v).getLayout();
                }
                // getLayout is null until the TextView has been laid out, and the tap is ignored
                // in that case.
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    // The ellipsis count of the last line is above zero only when the text was cut
                    // off, which needs the TextView to ellipsize. A summary that fits in two lines
                    // gets setMaxLines(2) on every tap, so it does not change.
                    if (lineCount > 0) {
                        // toggle between the full summary and two lines
                        if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            ((TextView) v).setMaxLines(Integer.MAX_VALUE);
                        } else {
                            ((TextView) v).setMaxLines(2);
                        }
                    }
                }
                break;
            case R.id.a8_:
                // The report is sent only when this view sits in a TopicDetailActivity, and it
                // carries the topic id under account_id together with the opened URL.
                if (this.topic != null && this.topic.topicBase != null && this.topic.topicBase.video != null) {
                    WebViewActivity.launch(getContext(), this.topic.topicBase.video.url);
                    if (getContext() instanceof TopicDetailActivity) {
                        AccessReportManager.getBeaconReporter().reportPageEventProps(((TopicDetailActivity) getContext()),
                                "channel_feed_original_link_open",
                                new AccessReportManager.PropertiesBuilder()
                                        .addLong("account_id", topic.topicBase.topicId)
                                        .addString("url", topic.topicBase.video.url)
                                        .build());
                    }
                }
                break;
        }
    }

}
