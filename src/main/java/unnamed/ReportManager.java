/*
 * Buffers report events in a list guarded by its own lock and writes them to the log when flushed,
 * each tagged with the latest client IP. report flushes by itself once 50 events are buffered.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the WNS reports (connects, handshakes, heartbeats...) and writes them to the WNS log
 * when flushed; the client IP the server saw goes with each.
 */
public class ReportManager {
    private static final ReportManager instance = new ReportManager();

    private final List<ReportEvent> events = new ArrayList<ReportEvent>();
    private volatile String clientIp = null;
    private volatile int networkErrors = 0;

    public interface Interceptor {

        ReportEvent intercept(ReportEvent event);
    }

    public static ReportManager getInstance() {
        return instance;
    }

    public ReportEvent obtainEvent() {
        return new ReportEvent();
    }

    public void report(ReportEvent event) {
        if (event == null) {
            return;
        }
        synchronized (events) {
            events.add(event);
            // flush takes the same lock again, which works because Java monitors are reentrant.
            // For example, the 50th event sends all 50 to the log and empties the list.
            if (events.size() >= 50) {
                flush();
            }
        }
    }

    public void setClientIp(String ip) {
        clientIp = ip;
    }

    public void onNetworkError() {
        networkErrors++;
    }

    public void resetNetwork() {
        networkErrors = 0;
    }

    public void flush() {
        synchronized (events) {
            for (ReportEvent event : events) {
                // clientIp is read at flush time, so each buffered event gets the IP set by then,
                // not the one set when it was reported; it may be null.
                LogDispatcher.info("WnsReport", "client " + clientIp + ": " + event);
            }
            events.clear();
        }
    }

    /**
     * This only flushes to the log.
     */
    public void upload() {
        flush();
    }
}
