/*
 * Thread-pool job for a single log-report task that arrived by push; it runs
 * LogReporter.sendReport off the push thread, with the same checks and upload that the batch path
 * uses.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.jce.GameBible.TClientLogReport;

class LogReportPushTask implements ThreadPool.Job {
    final LogReporter host;
    final TClientLogReport report;

    LogReportPushTask(LogReporter host, TClientLogReport report) {
        this.host = host;
        this.report = report;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        return sendReport(jc);
    }

    public Void sendReport(ThreadPool.JobContext jc) {
        host.sendReport(report);
        return null;
    }
}
