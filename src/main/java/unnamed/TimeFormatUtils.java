/*
 * Turns millisecond timestamps and durations into display strings, using SimpleDateFormat and
 * Calendar in the device's default time zone. formatTimeAgo and formatTimeAgoSince funnel into
 * formatTimeAgoWithClock, which picks a relative label from the age of the timestamp.
 * formatSmartTime instead compares against day boundaries computed by the private startOf helpers
 * and hands off to one formatter per range. The label texts are read from resources once, when the
 * class is initialized.
 */
package unnamed;

import android.text.format.DateUtils;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeFormatUtils {
    static final String TAG = TimeFormatUtils.class.getSimpleName();

    /**
     * These strings are resolved in static initializers, so they reflect the resources at the
     * class's first use and need ComponentContext to hold a context by then.
     */
    private static final String justNowText = ComponentContext.getContext().getResources().getString(R.string.ih);
    private static final String minuteUnitText = ComponentContext.getContext().getResources().getString(R.string.ij);
    private static final String hourUnitText = ComponentContext.getContext().getResources().getString(R.string.ii);
    private static final String yesterdayLabel = ComponentContext.getContext().getResources().getString(R.string.ik);

    private static String[] weekdayNames =
            {
                    "\u661f\u671f\u65e5",
                    "\u661f\u671f\u4e00",
                    "\u661f\u671f\u4e8c",
                    "\u661f\u671f\u4e09",
                    "\u661f\u671f\u56db",
                    "\u661f\u671f\u4e94",
                    "\u661f\u671f\u516d"
            };

    /**
     * 格式化时间.
     *
     * @param timestamp
     * @return
     */
    public static String formatTimeAgo(long timestamp) {
        // Measures the age against the current system clock.
        return formatTimeAgoSince(System.currentTimeMillis(), timestamp);
    }

    public static String formatTimeAgoSince(long nowtimestamp, long timestamp) {
        // Always includes the clock time in any date it falls back to.
        return formatTimeAgoWithClock(nowtimestamp, timestamp, true);
    }

    public static String formatTimeAgoWithClock(long nowtimestamp, long timestamp, boolean showClock) {
        // A new formatter is built on each call because SimpleDateFormat instances are not
        // thread-safe. The pattern uses MM and dd plus literal text, and showClock appends two
        // spaces and HH:mm.
        String timePattern = "MM\u6708dd\u65e5";
        if (showClock) timePattern += "  HH:mm";
        SimpleDateFormat timeFormat = new SimpleDateFormat(timePattern, Locale.CHINA);

        long deltaTime = nowtimestamp - timestamp;
        // A timestamp later than now is shown as an absolute date rather than as a negative age.
        if (deltaTime < 0) {// 未来时间
            return timeFormat.format(new Date(timestamp));
        } else if (deltaTime < 60000) {// 1分钟以内
            return justNowText;
        } else if (deltaTime < 3600000) {// 1小时以内
            // Integer division floors the age, so 150,000 ms gives 2 followed by minuteUnitText.
            return (deltaTime / 60000) + minuteUnitText;
        } else if (deltaTime < 86400000) {// 24小时内
            // Likewise, every age from 7,200,000 to 10,799,999 ms gives 2 followed by
            // hourUnitText.
            return (deltaTime / 3600000) + hourUnitText;
        } else {
            // cal becomes midnight at the start of yesterday on the device clock; the DAY_OF_YEAR
            // step rolls back across month and year ends.
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, -1);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);

            Calendar cal2 = Calendar.getInstance();
            cal2.setTimeInMillis(timestamp);
            // An age of 24 hours or more can still fall after yesterday's midnight. At 10:00, a
            // timestamp from yesterday 08:00 is 26 hours old and takes the yesterday branch, while
            // one from yesterday 15:00 is 19 hours old and was already shown in hours.
            if (cal2.before(cal)) {
                // 早于昨天零点
                return timeFormat.format(new Date(timestamp));
            } else {
                // 昨天
                String yesterdayTimePattern = yesterdayLabel;
                // yesterdayLabel itself serves as the format pattern, with the clock time appended
                // when showClock is set.
                if (showClock) yesterdayTimePattern += "  HH:mm";
                SimpleDateFormat sdf = new SimpleDateFormat(yesterdayTimePattern, Locale.CHINA);
                return sdf.format(new Date(timestamp));
            }

        }
    }


    /**
     * 格式化时间.
     *
     * @param timestamp
     * @return
     */
    public static String formatDateTime(long timestamp) {
        // Negative timestamps are clamped to 0, so they print as the epoch instant in the local
        // zone.
        if(timestamp < 0){
            timestamp = 0;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", Locale.CHINA);
        return sdf.format(new Date(timestamp));
    }


    /**
     * 是否是在同一天.</br>
     *
     * @param date1
     * @param date2
     * @return 如果两个时间是在同一天，返回true；否则返回false.
     */
    public static boolean isSameDay(long date1, long date2) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);

        // Both fields are compared because DAY_OF_YEAR alone would match the same date in
        // different years.
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameDay = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);

        return isSameYear && isSameDay;
    }


    /**
     * 是否是在同一年.</br>
     *
     * @param date1
     * @param date2
     * @return 如果两个时间是在同一年，返回true；否则返回false.
     */
    public static boolean isSameYear(long date1, long date2) {

        // Compares calendar years in the default time zone, so two instants a minute apart across
        // New Year give false.
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(date2);

        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);

        return isSameYear;
    }

    public static String getYearString(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // The year of the timestamp in the default time zone, as a decimal string.
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    /*
 * 消息时间的格式化，逻辑如下：
 * 1. 今天的消息，只显示“21:38”样式
 * 2. 昨天的消息，显示“昨天 21:38”
 * 3. 六天前零点之后的消息，显示星期，如“星期三 21:38”
 * 4. 更早的消息，显示“10-02 12:21”样式
 */
    public static String formatSmartTime(long time) {
        long nowTime = System.currentTimeMillis();
        // The checks run from the newest boundary down, so each branch only sees times older than
        // the one before it; a future time counts as today.
        if (time >= startOfDay(nowTime)) {
            // 今天的消息，只显示“HH:mm”
            return formatClockTime(time);
        } else if ((time >= startOfYesterday(nowTime))) {
            //昨天
            return formatYesterdayTime(time);
        } else if ((time >= startOfSixDaysAgo(nowTime))) {
            // 六天内的消息，显示星期，如“星期三 21:38”
            return formatWeekdayTime(time);
        } else {
            // 更早的消息，显示“10-02 12:21”
            return formatMonthDayTime(time);
        }
    }

    // 当日开始时间
    private static long startOfDay(long currTime) {
        // Midnight of currTime's day in the default time zone, found by zeroing the hour, minute
        // and second.
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(currTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        return cal.getTimeInMillis();
    }


    public static String formatClockTime(long time) {
        // No locale is passed, so the default locale is used, and HH gives a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String strTime = sdf.format(new Date(time));
        return strTime;
    }

    // 昨天的开始时间
    private static long startOfYesterday(long currTime) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(currTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // add, unlike set, carries into the previous month or year, so on the 1st this lands on
        // the last day of the month before.
        cal.add(Calendar.DAY_OF_MONTH, -1);
        return cal.getTimeInMillis();
    }


    private static String formatYesterdayTime(long time) {
        // The literal prefix is part of the pattern and is followed by a space and the 24-hour
        // time.
        SimpleDateFormat sdf = new SimpleDateFormat("\u6628\u5929 HH:mm");
        String strTime = sdf.format(new Date(time));
        return strTime;
    }

    private static long startOfSixDaysAgo(long currTime) {
        Calendar cal = new GregorianCalendar();
        cal.setTimeInMillis(currTime);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        // Six days back from today's midnight, so together with today the weekday range spans
        // seven calendar days and no weekday name can repeat.
        cal.add(Calendar.DAY_OF_MONTH, -6);
        return cal.getTimeInMillis();
    }

    private static String formatWeekdayTime(long time) {
        // E prints the weekday name as the default locale spells it.
        SimpleDateFormat sdf = new SimpleDateFormat("E HH:mm");
        String strTime = sdf.format(new Date(time));
        return strTime;
    }

    private static String formatMonthDayTime(long time) {
        // Month and day are shown without the year, so entries from different years can look
        // alike.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String strTime = sdf.format(new Date(time));
        return strTime;
    }


    /**
     * 格式化时长
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration) {
        // Hours are not capped at 24, so 90,000,000 ms gives 25.
        long hour = duration / DateUtils.HOUR_IN_MILLIS;
        long minute = (duration % DateUtils.HOUR_IN_MILLIS) / DateUtils.MINUTE_IN_MILLIS;
        // Seconds come from what remains after whole hours and minutes, so 3,725,000 ms splits
        // into 1 h, 2 min and 5 s.
        long second = (duration % DateUtils.HOUR_IN_MILLIS % DateUtils.MINUTE_IN_MILLIS) / DateUtils.SECOND_IN_MILLIS;

        // The hour part appears only when it is non-zero: 3,725,000 ms prints 1:02:05 and 125,000
        // ms prints 02:05.
        return hour > 0 ? String.format("%d:%02d:%02d", hour, minute, second) : String.format("%02d:%02d", minute, second);
    }
}
