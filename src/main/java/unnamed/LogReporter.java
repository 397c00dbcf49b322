/*
 * Uploads log files for time ranges the server asks for. Tasks arrive in two ways: startCheck
 * fetches the custom config, whose listener passes the task list to handleReportList, and
 * onPushData decodes a single pushed task; both run sendReport on the thread pool. sendReport
 * validates the task, claims its id and starts the upload. finishReport, called from the upload
 * callback, releases the claim and on success records the id in cache preferences, so later tasks
 * with that id are skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.core.network.request.JceRequest;
import com.tencent.gamebible.core.network.request.RequestListener;
import com.tencent.gamebible.jce.GameBible.TClientLogReport;
import com.tencent.gamebible.jce.GameBible.TGetCustomConfigReq;
import com.tencent.gamebible.jce.GameBible.TGetCustomConfigRsp;
import com.tencent.gamebible.login.LoginManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * 该类为日志上传组件，检查是否有待上传的日志，上传日志。
 */
public class LogReporter implements WnsPushListener {

    private static volatile LogReporter instance;

    /**
     * Ids whose upload is in flight; this keeps the same task from running twice at once.
     */
    private Vector<Integer> reportedIds = new Vector<Integer>();

    private RequestListener customConfigListener = new CustomConfigListener(this);

    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    private LogReporter() {
    }

    /**
     * 处理拉起的任务列表
     */
    public void handleReportList(ArrayList<TClientLogReport> reports) {
        if (reports != null && reports.size() > 0) {
            LegacyLog.info("LogReporter", "receive log report results :" + reports.size());
            ThreadPool.getInstance().submit(new LogReportBatchTask(this, reports));
        } else {
            LegacyLog.info("LogReporter", "There's no log report task...");
        }

    }

    private boolean isReported(int reportId) {
        // The persistent flag is stored under "lg_rptid_" plus the id, for example lg_rptid_42 for
        // report 42.
        return PreferenceHelper.getCachePreferences(ComponentContext.getContext()).getBoolean(String.format("lg_rptid_%d", reportId), false);
    }

    private boolean isReporting(int reportId) {
        return reportedIds.contains(reportId);
    }

    private void markReporting(int reportId) {
        reportedIds.add(reportId);
    }

    void finishReport(boolean isSuc, int reportId) {
        // Boxing first makes this remove the value, not the element at index reportId.
        reportedIds.remove(Integer.valueOf(reportId));
        // On failure nothing is stored, so a later task with the same id can try again.
        if (isSuc) {
            // 标记已完成
            PreferenceHelper.getCachePreferences(ComponentContext.getContext()).edit()
                    .putBoolean(String.format("lg_rptid_%d", reportId), true).apply();
        }
    }

    public void startCheck() {
        LegacyLog.info("LogReporter", "start check log report...");
        CustomConfigRequest request = new CustomConfigRequest();
        request.setListener(customConfigListener);
        NetworkManager.getInstance().sendRequest(request);

    }

    /**
     * 检查任务是否有效且尚未上报，满足则上传日志文件。
     */
    void sendReport(TClientLogReport report) {
        // A task needs a positive id and both time bounds.
        if (report == null || report.report_id <= 0 || TextUtils.isEmpty(report.begin_time)
                || TextUtils.isEmpty(report.end_time)) {
            return;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parsing with a ParsePosition returns null instead of throwing on a malformed time, and
        // the next check catches that.
        Date beginTime = formatter.parse(report.begin_time, new ParsePosition(0));
        Date endTime = formatter.parse(report.end_time, new ParsePosition(0));
        if (beginTime == null || endTime == null) {
            return;
        }

        boolean isReportted;
        boolean isReporting;
        // Checking both flags and marking the id under one lock keeps two threads from both
        // starting the same upload; the Vector's own methods lock this same object.
        synchronized (reportedIds) {
            isReportted = isReported(report.report_id);
            isReporting = isReporting(report.report_id);
            if (!isReportted && !isReporting) {
                markReporting(report.report_id);
            }
        }
        LegacyLog.info("LogReporter", String.format("report %d with %s ~ %s [reported:%b | reportting:%b]",
                report.report_id, report.begin_time, report.end_time, isReportted, isReporting));

        // Both flags come from the locked step, so only the thread that marked the id goes on to
        // upload.
        if (!isReportted && !isReporting) {

            StringBuilder descBuilder = new StringBuilder();
            // The upload description carries the current user id and the report id.
            descBuilder.append("uid:").append(LoginManager.getInstance().getCurrentUserId()).append("\n");
            descBuilder.append("reportId:").append(report.report_id).append("\n");

            LogUploader.uploadLog(String.valueOf(report.report_id), descBuilder.toString(), beginTime.getTime(),
                    endTime.getTime(), true, new LogReportCallback(this, report));
        }

    }

    @Override
    public void onPushData(int command, byte[] data) {
        // Only command 10010 carries log-report tasks, and only tasks for platform 1 are taken.
        if (command == 10010) {
            TClientLogReport report = com.tencent.component.utils.JceUtils
                    .decode(TClientLogReport.class, data);
            if (report != null && report.platform == 1) {
                LegacyLog.info("LogReporter", "recevice log report push");
                ThreadPool.getInstance().submit(new LogReportPushTask(this, report));
            } else {
                LegacyLog.error("LogReporter", "recevice log report push ,but data is empty...");
            }

        }
    }

    /**
     * Command-3 request for the custom config; its reply body is TGetCustomConfigRsp.
     */
    private static class CustomConfigRequest extends JceRequest {

        public CustomConfigRequest() {
            super(3);
        }

        @Override
        protected JceStruct getBody() {
            return new TGetCustomConfigReq();
        }

        @Override
        protected Class<? extends JceStruct> getBodyClass() {
            return TGetCustomConfigRsp.class;
        }
    }
}
