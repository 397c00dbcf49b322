/*
 * Shows a topic's check-in summary: total count, the last item's location and a seven-point chart
 * of item values. initView pads the chart and sets default x labels; setData fills the count and
 * location, then configures the chart. A hidden count stays hidden because setData never shows it
 * again. locationHidden likewise keeps setData from re-showing the location.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.component.utils.DisplayUtils;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicPunchItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogDispatcher;
import unnamed.ViewBinder2;

public class TopicPunchView extends FrameLayout {
    static final String TAG = TopicPunchView.class.getSimpleName();

    @Bind(R.id.akc)
    View head;
    @Bind(R.id.ak_)
    TextView tvLocation;
    @Bind(R.id.akd)
    TextView tvCount;
    @Bind(R.id.akb)
    ChartView chartView;

    private Topic topic;
    /**
     * Set by hideLocation and never cleared, so later binds keep the location hidden.
     */
    private boolean locationHidden;

    public TopicPunchView(Context context) {
        super(context);
        initView();
    }

    public TopicPunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.q5, this);
        ViewBinder2.bind(this, this);

        int offsetLeft = DisplayUtils.dpToPx(getContext(), 16);
        int offsetRight = DisplayUtils.dpToPx(getContext(), 16);
        int offsetTop = DisplayUtils.dpToPx(getContext(), 50);
        int offsetBottom = DisplayUtils.dpToPx(getContext(), 5);

        chartView.setPadding(
                offsetLeft, offsetTop,
                offsetRight, offsetBottom
                );

        // Default labels, replaced by setupChartView on the first valid setData.
        String[] xAxises = new String[] {"01","02","03","04","05","06","07"};
        chartView.setXAxises(xAxises);
    }

    /**
     * Direct access to the chart. The next setData overwrites its values, labels, first position
     * type and unit.
     */
    public ChartView getChartView() {
        return chartView;
    }

    public void hideCount() {
        tvCount.setVisibility(View.GONE);
    }

    public void hideLocation() {
        tvLocation.setVisibility(View.GONE);
        locationHidden = true;
    }

    public void setData(Topic topic) {
        this.topic = topic;
        // If the punch data is missing, no view is touched.
        if (topic == null || topic.topicBase == null || topic.topicBase.punch == null) {
            return;
        }

        // 总打卡次数
        tvCount.setText("总打卡次数 " + this.topic.topicBase.punch.totalCount + "次");

        // 地址
        List<TopicPunchItem> items = topic.topicBase.punch.itemList;
        if (items != null && items.size() > 0) {
            // Uses the last item's location. A null, empty or literal '不详' value hides the row.
            final String location = items.get(items.size() - 1).location;

            if (TextUtils.isEmpty(location) || "不详".equals(location)) {
                if (tvLocation.getVisibility() != GONE) {
                    tvLocation.setVisibility(GONE);
                }
            } else {
                // Visibility comes back only if hideLocation was never called, but the text is
                // updated either way.
                if (!locationHidden && tvLocation.getVisibility() != VISIBLE) {
                    tvLocation.setVisibility(VISIBLE);
                }
                tvLocation.setText(location);
            }

        } else {
            if (tvLocation.getVisibility() != GONE) {
                tvLocation.setVisibility(GONE);
            }
        }

        // Runs only after the null checks above, so topic.topicBase.punch is non-null inside.
        setupChartView(topic);
    }

    // 设置charviews
    private void setupChartView(final Topic topic) {
        ArrayList<TopicPunchItem> punchItems = topic.topicBase.punch.itemList;
        // A null list hides this whole view. An empty list still shows it, with a chart of the
        // single leading zero.
        if (punchItems == null) {
            if (getVisibility() != GONE) {
                setVisibility(GONE);
            }
        } else {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }

            final List<Double> values = new ArrayList<Double>();
            // With fewer than seven items, a leading 0.0 is added and the labels are 1 to 7.
            // Example: 3 items give [0.0, v0, v1, v2].
            if (punchItems.size() < 7) {
                values.add(0.0);
                chartView.setFirstPosType(1);
                String[] seqs = new String[7];
                for (int i = 0; i < 7; i ++) {
                    seqs[i] = String.valueOf(i + 1);
                }
                chartView.setXAxises(seqs);
            } else {
                // With seven or more items, the labels come from the seq of the first seven items,
                // and the values below come from those same seven.
                chartView.setFirstPosType(0);
                String[] seqs = new String[7];
                for (int i = 0; i < 7; i ++) {
                    seqs[i] = String.valueOf(punchItems.get(i).seq);
                }
                chartView.setXAxises(seqs);
            }
            // At most seven values are taken, so the chart gets either size+1 values with the
            // leading zero, or exactly seven.
            for (int i = 0; i < punchItems.size() && i < 7; i ++) {
                values.add(punchItems.get(i).value);
            }

            TopicPunchView.logValues(values);

            chartView.setValues(values);
            chartView.setUnit(topic.topicBase.punch.unit);
        }
    }

    /**
     * Joins the values with leading spaces into one debug line. Example: [0.0, 2.5] logs VALUES:
     * 0.0 2.5.
     */
    static void logValues(List<Double> values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.size(); i ++) {
            sb.append(" " + String.valueOf(values.get(i)));
        }
        LogDispatcher.debug(TAG, "VALUES:" + sb.toString());
    }
}
