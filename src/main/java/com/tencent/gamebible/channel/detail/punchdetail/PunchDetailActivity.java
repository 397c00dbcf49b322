/*
 * Screen showing punch details for one topic, opened through launch with the Topic passed as a
 * parcelable extra. onCreate reads the topic back, sets the title, and adds list data sources. The
 * sources are a header for the topic and, depending on the pindao type, a record list or a
 * calendar.
 */
package com.tencent.gamebible.channel.detail.punchdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.gamebible.app.base.RefreshableListUIActivity;
import com.tencent.gamebible.global.bean.topic.Topic;

import unnamed.PunchCalendarFragment;
import unnamed.TopicPunchView2;
import unnamed.PunchRecordFragment;

public class PunchDetailActivity extends RefreshableListUIActivity {
    private Topic topic;

    /**
     * The extra key must match the one read back in onCreate.
     */
    public static final void launch(Context context, Topic topic) {
        Intent i = new Intent(context, PunchDetailActivity.class);
        i.putExtra("punch_detail_topic_info", topic);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is null when the activity is started without the extra; loadContent then adds no
        // sources.
        topic = getIntent().getParcelableExtra("punch_detail_topic_info");

        setupTitle();
        loadContent();
    }

    private void setupTitle() {
        setActionBarTitle("打卡详情");
    }

    private void loadContent() {
        // Each guard leaves the list empty instead of failing on a topic whose parts are missing.
        if (topic == null) {
            return;
        }

        if (topic.topicExtra == null) {
            return;
        }

        if (topic.topicBase == null) {
            return;
        }

        if (topic.topicExtra.pindao == null) {
            return;
        }

        if (topic.topicBase.user == null) {
            return;
        }

        // The header source is added before any type-specific source.
        addDataSource(new TopicPunchView2(topic));
        // Type 3 shows punch records with a unit and needs topicBase.punch. Type 4 shows the calendar.
        // Any other type shows only the header.
        switch (topic.topicExtra.pindao.pindaoType) {
            case 3:
                if (topic.topicBase.punch != null) {
                    addDataSource(
                            new PunchRecordFragment(topic.topicExtra.pindao.pindaoId, topic.topicBase.user.userId,
                                    topic.topicBase.punch.unit));
                }
                break;
            case 4:
                addDataSource(
                        new PunchCalendarFragment(topic.topicExtra.pindao.pindaoId, topic.topicBase.user.userId));
                break;
        }
    }
}
