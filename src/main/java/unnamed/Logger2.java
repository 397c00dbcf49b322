package unnamed;

/**
 * Trace logging for the call forms that {@link LogDispatcher} has no method for: the arguments are
 * joined with spaces, and the tag is the simple name of the calling class.
 */
public class Logger2 {

    public static void log(Object... args) {
        LogDispatcher.info(callerTag(), join(args));
    }

    public static void debug(Object... args) {
        LogDispatcher.debug(callerTag(), join(args));
    }

    public static void logFormat(String format, Object... args) {
        LogDispatcher.infoFormatted(callerTag(), format, args);
    }

    /**
     * Logs the name of the calling method.
     */
    public static void trace() {
        StackTraceElement caller = caller();
        LogDispatcher.debug(callerTag(), caller != null ? caller.getMethodName() + "()" : "trace");
    }

    public static void flush() {
        LogDispatcher.flush();
    }

    private static String join(Object[] args) {
        StringBuilder sb = new StringBuilder();
        if (args == null || args.length == 0) {
            StackTraceElement caller = caller();
            return caller != null ? caller.getMethodName() : "";
        }
        for (Object arg : args) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(arg);
        }
        return sb.toString();
    }

    private static String callerTag() {
        StackTraceElement caller = caller();
        if (caller == null) {
            return "Logger2";
        }
        String name = caller.getClassName();
        return name.substring(name.lastIndexOf('.') + 1);
    }

    private static StackTraceElement caller() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            if (!element.getClassName().equals(Logger2.class.getName())) {
                return element;
            }
        }
        return null;
    }
}
