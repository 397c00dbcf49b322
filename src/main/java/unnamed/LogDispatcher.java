/*
 * Routes every log call through one replaceable Logger held in a volatile static field. Each level
 * method passes its message to the current logger unchanged, except infoFormatted, which formats
 * first. The throwable variants join msg, a newline and Log.getStackTraceString output into one
 * message. getLogger reads the field once per call, so a concurrent setLogger affects only later
 * calls, and a null logger falls back to the DefaultLogger instance.
 */
package unnamed;

import android.util.Log;

import java.io.File;

/**
 * A logging facility that forwards to a pluggable {@link Logger}, which can be replaced with
 * {@link #setLogger(Logger)}. The default implementation redirects all logs to Logcat.
 */
public class LogDispatcher {

    public interface Logger {

        public void verbose(String tag, String msg);

        public void debug(String tag, String msg);

        public void info(String tag, String msg);

        public void warn(String tag, String msg);

        public void error(String tag, String msg);

        public void flush();

        public File getLogDir();

        public File getLogFile(long time);

    }

    /**
     * Kept apart from logger so a null passed to setLogger still has a fallback.
     */
    private static final Logger defaultLogger = new DefaultLogger();
    private static volatile Logger logger = defaultLogger;

    private static String format(String msg, Object... args) {
        // Example: format("%d items", 3) gives "3 items". A null msg gives "" when there are no
        // arguments and throws IllegalArgumentException when there are any.
        if (msg == null && args != null && args.length > 0) {
            throw new IllegalArgumentException("msg format is not set but arguments are presented");
        }
        return msg != null ? String.format(msg, args) : "";
    }

    public static void verbose(String tagName, String msg) {
        getLogger().verbose(tagName, msg);
    }

    public static void verboseWithThrowable(String tagName, String msg, Throwable throwable) {
        // A null msg turns into the text null through string concatenation.
        getLogger().verbose(tagName, msg + "\n" + getStackTrace(throwable));
    }

    public static void debug(String tagName, String msg) {
        getLogger().debug(tagName, msg);
    }

    public static void debugWithThrowable(String tagName, String msg, Throwable throwable) {
        getLogger().debug(tagName, msg + "\n" + getStackTrace(throwable));
    }

    public static void info(String tagName, String msg) {
        getLogger().info(tagName, msg);
    }

    public static void infoFormatted(String tagName, String format, Object... args) {
        getLogger().info(tagName, format(format, args));
    }

    public static void infoWithThrowable(String tagName, String msg, Throwable throwable) {
        getLogger().info(tagName, msg + "\n" + getStackTrace(throwable));
    }

    public static void warn(String tagName, String msg) {
        getLogger().warn(tagName, msg);
    }

    public static void warnWithThrowable(String tagName, String msg, Throwable throwable) {
        getLogger().warn(tagName, msg + "\n" + getStackTrace(throwable));
    }

    public static void error(String tagName, String msg) {
        getLogger().error(tagName, msg);
    }

    public static void errorWithThrowable(String tagName, String msg, Throwable throwable) {
        getLogger().error(tagName, msg + "\n" + getStackTrace(throwable));
    }

    public static void flush() {
        getLogger().flush();
    }

    public static void setLogger(Logger l) {
        synchronized (LogDispatcher.class) {
            logger = l;
        }
    }

    private static Logger getLogger() {
        // Read once into a local so the null check and the call see the same logger even if
        // setLogger runs in between.
        Logger logger = LogDispatcher.logger;
        if (logger == null) {
            logger = defaultLogger;
        }
        return logger;
    }

    private static String getStackTrace(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static File getLogDir() {
        return getLogger().getLogDir();
    }

    public static File getLogFile(long time) {
        return getLogger().getLogFile(time);
    }
}
