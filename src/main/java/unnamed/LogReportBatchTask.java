/*
 * Thread-pool job that walks a server-sent list of log-report tasks and hands each one to
 * LogReporter.sendReport in order, so parsing, duplicate checks and uploads stay off the calling
 * thread.
 */
package unnamed;

import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.jce.GameBible.TClientLogReport;

import java.util.ArrayList;

class LogReportBatchTask implements ThreadPool.Job {
    final LogReporter host;
    final ArrayList reports;

    LogReportBatchTask(LogReporter host, ArrayList list) {
        this.host = host;
        this.reports = list;
    }

    @Override
    public Object run(ThreadPool.JobContext jc) {
        return sendReports(jc);
    }

    public Void sendReports(ThreadPool.JobContext jc) {
        for (TClientLogReport report : (ArrayList<TClientLogReport>) reports) {
            host.sendReport(report);
        }
        return null;
    }
}
