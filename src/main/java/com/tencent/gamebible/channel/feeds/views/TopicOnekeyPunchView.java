/*
 * Displays a post's check-in record: the total count, a calendar with an icon for each recorded
 * day, the count for the latest day, a large icon for that count and the latest day's month.
 * setData stores the topic and, when onekeyPunch data exists, updatePunchInfo fills the total. It
 * then calls setupPunchCalendar, which walks the date-to-count map once to build the calendar
 * records and find the most recent day.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Topic;
import com.tencent.gamebible.global.bean.topic.TopicOnekeyPunch;
import com.tencent.gamebible.widget.calendar.PunchCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ViewBinder2;

public class TopicOnekeyPunchView extends LinearLayout {
    static final String TAG = TopicOnekeyPunchView.class.getSimpleName();

    /**
     * Large icons for counts 1 through 10; the index is count minus 1, and every count above 10
     * uses the last entry.
     */
    static final int[] PUNCH_ICONS = new int[] {
        R.drawable.a3k, //1-1次
        R.drawable.a3l, //2-2次
        R.drawable.a3m, //3-3次
        R.drawable.a3n, //4-4次
        R.drawable.a3o, //5-5次
        R.drawable.a3p, //6-6次
        R.drawable.a3q, //7-7次
        R.drawable.a3r, //8-8次
        R.drawable.a3s, //9-9次
        R.drawable.a3t //10-10次+
    };

    private Topic topic;

    @Bind(R.id.ajx) ImageView ivPunchBigIcon;
    @Bind(R.id.ajz) TextView tvPunchCount;
    @Bind(R.id.ajy) TextView tvTodayPunchCount;

    @Bind(R.id.ak0) PunchCalendarView calendarView;
    @Bind(R.id.ak1) TextView tvMonth;

    public TopicOnekeyPunchView(Context context) {
        super(context);
        initView();
    }

    public TopicOnekeyPunchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Layout attributes are set on this LinearLayout first; the binding call follows inflation,
     * since the bound views come from that layout.
     */
    private void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.k6);
        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater.from(getContext()).inflate(R.layout.q1, this);
        ViewBinder2.bind(this, this);
    }

    /**
     * The topic is stored even when the early return skips the update, and the views then keep
     * their earlier content.
     */
    public void setData(Topic topic) {
        this.topic = topic;
        if (topic == null || topic.topicBase == null || topic.topicBase.onekeyPunch == null) {
            return;
        }

        updatePunchInfo();
    }

    public void hidePunchCount() {
        tvPunchCount.setVisibility(View.GONE);
    }
    /**
     * Reuses the icon's existing layout params when they exist, so only the width and height
     * change.
     */
    public void setBigIconSize(int width, int height) {
        ViewGroup.LayoutParams layoutParams = ivPunchBigIcon.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
        } else {
            layoutParams.width = width;
            layoutParams.height = height;
        }
        ivPunchBigIcon.setLayoutParams(layoutParams);
    }

    private void updatePunchInfo() {
        TopicOnekeyPunch onekeyPunch = topic.topicBase.onekeyPunch;
        tvPunchCount.setText(String.format(Locale.getDefault(), "总打卡次数 %d次", onekeyPunch.totalCount));

        setupPunchCalendar(onekeyPunch.dateCount);
    }

    /**
     * Map keys are day timestamps in seconds and values are check-in counts for that day.
     */
    private void setupPunchCalendar(Map<Long, Integer> dateCount) {
        List<PunchCalendarView.PunchRecord> punchRecordList = new ArrayList<PunchCalendarView.PunchRecord>();
        int latest = 0; // 今天或者最近一天的打卡次数
        long latestDay = 0; //获取最近一天
        //设置序列图片
        for (Map.Entry<Long, Integer> entry : dateCount.entrySet()) {
            Long date = entry.getKey();
            int count = entry.getValue();

            // The seconds key is unboxed and multiplied in long arithmetic into milliseconds.
            long iStamp = 1000 * date;
            // Clamps the calendar icon index to 1..10: a count of 0 gives 1, 4 gives 4 and 14
            // gives 10.
            int imageIndex = (count < 1 ? 1 : (count >= 10 ? 10 : count));
            punchRecordList.add(new PunchCalendarView.IconPunchRecord(getContext(), iStamp, imageIndex));
            // Keeps the entry with the largest timestamp; with an empty map latestDay stays 0, so
            // thatDay is the epoch and latest stays 0.
            if (iStamp > latestDay) {
                latestDay = iStamp;
                latest = count;
            }
        }
        calendarView.setPunchRecordList(punchRecordList);

        Calendar thatDay = Calendar.getInstance();
        thatDay.setTimeInMillis(latestDay);

        Calendar today = Calendar.getInstance();
        // The label reads "today" only when the latest record falls on the current local calendar
        // day.
        String pattern = isSameDay(today, thatDay) ? "今日打卡%d次" : "最近一日打卡%d次";
        tvTodayPunchCount.setText(String.format(Locale.getDefault(), pattern, latest));

        // With no check-ins on the latest day the large icon is left as it was; e.g. latest 3
        // gives index 2 (a3m), and 15 gives index 9 (a3t).
        if (latest != 0) {
            int index = latest > 10 ? 9 : latest - 1;
            ivPunchBigIcon.setImageResource(PUNCH_ICONS[index]);
        }

        // 设置用户打卡月份
        tvMonth.setText(formatMonth(thatDay));
    }

    /**
     * Calendar.MONTH counts from 0, so the value 2 becomes "3月".
     */
    static String formatMonth(Calendar calendar) {
        return (1 + calendar.get(Calendar.MONTH)) + "月";
    }

    /**
     * Compares year, month and day of month in each Calendar's own time zone, ignoring the time of
     * day.
     */
    private static boolean isSameDay(Calendar day1, Calendar day2) {
        return day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR) &&
                day1.get(Calendar.MONTH) == day2.get(Calendar.MONTH) &&
                day1.get(Calendar.DAY_OF_MONTH) == day2.get(Calendar.DAY_OF_MONTH);
    }
}
