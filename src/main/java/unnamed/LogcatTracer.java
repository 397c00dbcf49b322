/*
 * A shared tracer that prints each record to Logcat, at the Android priority that the priority
 * method picks for its level.
 */
package unnamed;

import android.util.Log;

/**
 * Writes every record to Logcat, at the Android priority of its level.
 */
public class LogcatTracer extends TraceWriter {

    public static final LogcatTracer INSTANCE = new LogcatTracer();

    private LogcatTracer() {
        super(63, false, EventFormatter.DEFAULT);
    }

    @Override
    protected void writeRecord(int level, Thread current, long time, String tag, String message, Throwable throwable) {
        String text = throwable != null ? message + '\n' + Log.getStackTraceString(throwable) : message;
        // A null message with no throwable prints as an empty string, while with a throwable a
        // null message shows as "null" before the stack trace.
        Log.println(priority(level), tag, text != null ? text : "");
    }

    static int priority(int level) {
        switch (level) {
            case 1:
                return Log.VERBOSE;
            case 2:
                return Log.DEBUG;
            case 4:
                return Log.INFO;
            case 8:
                return Log.WARN;
            case 16:
                return Log.ERROR;
            // Any other level, such as 32 or a combination like 3, falls through to ASSERT.
            default:
                return Log.ASSERT;
        }
    }
}
