package unnamed;

/**
 * One line of statistics per request (by seq), and session events, in the WNS log.
 */
public class StatLogger {
    private static final StatLogger instance = new StatLogger();

    public static StatLogger getInstance() {
        return instance;
    }

    /**
     * first marks the start of the request's record.
     */
    public void log(int seq, String text, boolean first) {
        LogDispatcher.info("WnsStat", (first ? "[S:" + seq + "] begin " : "[S:" + seq + "] ") + text);
    }

    public void log(int seq, String text) {
        log(seq, text, false);
    }

    public void log(String text) {
        LogDispatcher.info("WnsStat", text);
    }
}
