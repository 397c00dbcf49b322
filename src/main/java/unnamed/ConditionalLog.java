/*
 * Logging front end that drops every message unless DebugUtils reports the component context as
 * debuggable. When it is, each method passes its arguments unchanged to the LogDispatcher method
 * of the same level. The check is repeated on every call rather than cached.
 */
package unnamed;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.DebugUtils;

public class ConditionalLog {
    private static boolean isEnabled() {
        return DebugUtils.isDebuggable(ComponentContext.getContext());
    }

    public static void verbose(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.verbose(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.debug(tag, message);
        }
    }

    /**
     * Only the debug and error levels have a throwable variant here; LogDispatcher appends the
     * stack trace after a newline.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        if (isEnabled()) {
            LogDispatcher.debugWithThrowable(tag, message, throwable);
        }
    }

    public static void info(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.info(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.warn(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (isEnabled()) {
            LogDispatcher.error(tag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        if (isEnabled()) {
            LogDispatcher.errorWithThrowable(tag, message, throwable);
        }
    }

}
