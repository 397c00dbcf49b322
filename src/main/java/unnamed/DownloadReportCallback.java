package unnamed;

import java.util.HashMap;

/**
 * Told of each finished image download, with its timing and the caller's report parameters.
 */
public interface DownloadReportCallback {
    void onDownloadReport(String url, int resultCode, String errorMsg, long requestQueueTime,
            long downloadEndTime, int executeCount, long lastRequestDuration, long downloadFileBytes,
            HashMap properties);
}
