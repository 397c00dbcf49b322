/*
 * Timing record for one request and its attempts. startAttempt opens a new Attempt stamped with
 * the current time, and recordResult closes the latest attempt with its result and proxy strategy.
 */
package unnamed;

import com.tencent.component.net.http.strategy.ProxyStrategy;

import java.util.ArrayList;
import java.util.List;

public class RequestMetrics {

    public static class Attempt {
        public long startTime;
        public long endTime;
        public HttpRequest2 result;
        public ProxyStrategy proxyStrategy;

        public long getDuration() {
            return endTime - startTime;
        }
    }

    public long startTime;
    public long endTime;
    public long connectTime;

    /**
     * Volatile so a thread calling recordResult sees the latest attempt opened by startAttempt.
     */
    private volatile Attempt currentAttempt;
    public List<Attempt> attempts = new ArrayList<Attempt>();

    public int type;
    public String label;

    public RequestMetrics(int type, String label) {
        this.type = type;
        this.label = label;
    }

    public long getConnectDuration() {
        // connectTime and startTime are set by callers; with a start of 1000 and a connect of
        // 1250, this returns 250.
        return connectTime - startTime;
    }

    public long getTransferDuration() {
        return endTime - connectTime;
    }

    public long getTotalDuration() {
        return endTime - startTime;
    }

    public int getAttemptCount() {
        return (attempts != null) ? attempts.size() : 0;
    }

    public void startAttempt() {
        Attempt attempt = new Attempt();
        attempt.startTime = System.currentTimeMillis();
        attempts.add(attempt);
        currentAttempt = attempt;
    }

    public void recordResult(HttpRequest2 result, ProxyStrategy proxyStrategy) {
        // A result recorded before any startAttempt is dropped.
        if (currentAttempt != null) {
            currentAttempt.endTime = System.currentTimeMillis();
            currentAttempt.result = result;
            currentAttempt.proxyStrategy = proxyStrategy;
        }
    }
}
