/*
 * Static pass-through to LogDispatcher with no filtering: each method calls the LogDispatcher
 * method of the same level, and the throwable variants let LogDispatcher append the stack trace
 * after a newline. Unlike ConditionalLog it makes no debuggable check, so messages reach the
 * current Logger in any app state.
 */
package unnamed;

/**
 * Static shortcuts that forward to {@link LogDispatcher}.
 *
 */
public class LegacyLog {
    public static void verbose(String tag, String msg) {
        LogDispatcher.verbose(tag, msg);
    }

    public static void verboseWithThrowable(String tag, String msg, Throwable throwable) {
        LogDispatcher.verboseWithThrowable(tag, msg, throwable);
    }

    public static void info(String tag, String msg) {
        LogDispatcher.info(tag, msg);
    }

    public static void infoWithThrowable(String tag, String msg, Throwable throwable) {
        LogDispatcher.infoWithThrowable(tag, msg, throwable);
    }

    public static void debug(String tag, String msg) {
        LogDispatcher.debug(tag, msg);
    }

    public static void debugWithThrowable(String tag, String msg, Throwable throwable) {
        LogDispatcher.debugWithThrowable(tag, msg, throwable);
    }

    public static void error(String tag, String msg) {
        LogDispatcher.error(tag, msg);
    }

    public static void errorWithThrowable(String tag, String msg, Throwable throwable) {
        LogDispatcher.errorWithThrowable(tag, msg, throwable);
    }

    public static void warn(String tag, String msg) {
        LogDispatcher.warn(tag, msg);
    }

    public static void warnWithThrowable(String tag, String msg, Throwable throwable) {
        LogDispatcher.warnWithThrowable(tag, msg, throwable);
    }

    /**
     * Calls the installed logger's flush, which DefaultLogger implements as a no-op.
     */
    public static void flush() {
        LogDispatcher.flush();
    }
}
