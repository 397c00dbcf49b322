/*
 * Upload callback bound to one report; it passes the result and the report's id to
 * LogReporter.finishReport, which clears the in-flight mark.
 */
package unnamed;

import com.tencent.gamebible.jce.GameBible.TClientLogReport;

class LogReportCallback implements LogUploader.UploadCallback {
    final LogReporter host;
    final TClientLogReport report;

    LogReportCallback(LogReporter host, TClientLogReport report) {
        this.host = host;
        this.report = report;
    }

    @Override
    public void onResult(boolean isSuc) {
        host.finishReport(isSuc, report.report_id);
    }
}
