/*
 * Shows a topic's punch record as one line, giving the total count and the percentage of others
 * beaten, and opens the punch detail page when the view is tapped. setPunchDetailData fills the
 * text from the topic and keeps the topic for onClick. onClick passes that topic on to
 * PunchDetailActivity and reports the tap.
 */
package com.tencent.gamebible.channel.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.detail.TopicDetailActivity;
import com.tencent.gamebible.channel.detail.punchdetail.PunchDetailActivity;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.AccessReportManager;

public class PunchDetailView extends LinearLayout implements View.OnClickListener {

    private TextView punchCountView;
    private RelativeLayout punchLayout;
    /**
     * Set by setPunchDetailData and null until then; onClick still launches with it while it is
     * null.
     */
    private Topic topic;

    public PunchDetailView(Context context) {
        super(context);
        initView();
    }

    public PunchDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PunchDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.pg, this);
        punchCountView = (TextView) this.findViewById(R.id.jx);
        punchLayout = (RelativeLayout) this.findViewById(R.id.ju);
        // The listener is on the whole view, so a tap anywhere in it reaches onClick.
        this.setOnClickListener(this);

        // The cast assumes punchLayout's parent is a LinearLayout. The 20dp margins are converted
        // to pixels for the screen density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) punchLayout.getLayoutParams();
        params.topMargin = DisplayUtils.dpToPx(20.0F);
        params.bottomMargin = DisplayUtils.dpToPx(20.0F);
        punchLayout.setLayoutParams(params);
    }

    /**
     * The topic is stored before the null check, so onClick always uses the latest topic, even a
     * null one. Type 3 reads punch and type 4 reads onekeyPunch; any other type leaves the
     * text unchanged.
     */
    public void setPunchDetailData(Topic topic) {
        this.topic = topic;
        if (this.topic == null || this.topic.topicBase == null) {
            return;
        }
        switch (this.topic.topicBase.type) {
            case 3:
                if (this.topic.topicBase.punch != null) {
                    // rankRate is a fraction that is scaled to a whole percent and truncated by
                    // the int cast, e.g. 0.857 becomes 85; %% prints a literal percent sign.
                    punchCountView.setText(String.format("共打卡%1$d次  超过%2$d%%的小伙伴",
                            this.topic.topicBase.punch.totalCount,
                            (int)(this.topic.topicBase.punch.rankRate * 100)));
                }

                break;
            case 4:
                if (this.topic.topicBase.onekeyPunch != null) {
                    punchCountView.setText(String.format("共打卡%1$d次  超过%2$d%%的小伙伴",
                            this.topic.topicBase.onekeyPunch.totalCount,
                            (int)(this.topic.topicBase.onekeyPunch.rankRate * 100)));
                    // Only type 4 also makes punchLayout visible; type 3 leaves its visibility
                    // unchanged.
                    punchLayout.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onClick(View v) {
        // The launch happens even when topic is null. Only the report checks the topic and that
        // the host is a TopicDetailActivity.
        PunchDetailActivity.launch(getContext(), topic);
        if (getContext() instanceof TopicDetailActivity
                && topic != null && topic.topicBase != null) {
            AccessReportManager.getBeaconReporter().reportPageEventProps(((TopicDetailActivity) getContext()),
                    "channel_feed_punch_record",
                    new AccessReportManager.PropertiesBuilder()
                            .addLong("feed_id", topic.topicBase.topicId)
                            .build());
        }
    }
}
