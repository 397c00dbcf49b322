/*
 * Formats one log record as a text line for log files. For example, level 4, thread "main", tag
 * "Net" and message "ok" give "I/<time> [main] [Net] ok" followed by a newline.
 */
package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log record as a line: level letter, time, thread, tag and message, then the stack trace of
 * the throwable, if any.
 */
public class EventFormatter {

    public static final EventFormatter DEFAULT = new EventFormatter();

    /**
     * One formatter per thread, because SimpleDateFormat is not thread-safe and format may be
     * called from any thread.
     */
    private final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    };

    public String format(int level, Thread current, long time, String tag, String message, Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append(levelName(level)).append('/')
                .append(timeFormat.get().format(new Date(time)))
                .append(" [").append(current != null ? current.getName() : "").append("]")
                .append(" [").append(tag).append("] ")
                .append(message);
        if (throwable != null) {
            sb.append('\n').append(Log.getStackTraceString(throwable));
        }
        // Every record ends in a newline, including after the stack trace, so records can be
        // appended one after another.
        return sb.append('\n').toString();
    }

    /**
     * Levels are single bit flags (1, 2, 4, 8, 16, 32); any other value, such as 3, prints "-".
     */
    static String levelName(int level) {
        switch (level) {
            case 1:
                return "V";
            case 2:
                return "D";
            case 4:
                return "I";
            case 8:
                return "W";
            case 16:
                return "E";
            case 32:
                return "A";
            default:
                return "-";
        }
    }
}
