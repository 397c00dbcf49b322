/*
 * Measures how long each stage of a photo upload takes and reports the result. Timestamps are
 * taken at construction (enqueue), at prepare start, at instant upload start and at HTTP upload
 * start, and the finish calls turn them into durations. The calls expect this order:
 * markPrepareStart, setUploadResult, markFastUploadStart, reportFastUploadFinish, then
 * markUploadStart and reportUploadFinish for an HTTP upload. A successful instant upload or any
 * HTTP finish writes one summary log line and sends an access statistic and a custom speed event.
 */
package com.tencent.gamebible.upload.photo;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.StringUtil;

import java.util.Properties;

import com.tencent.gamebible.login.LoginManager;
import unnamed.AccessReportData;
import unnamed.AccessReportManager;
import unnamed.LegacyLog;

/**
 * 图片上传耗时统计
 */
public class PhotoUploadReporter {
    private long createTime;                    // 上传任务入队列的时间
    private long prepareStartTime;              // 预处理图片的开始时间
    private long fastUploadStartTime;           // 开始检测秒传的时间
    private long uploadStartTime;               // 开始http上传的时间
    /**
     * Derived rather than measured: the time since creation, less the prepare time, at the moment
     * the instant check starts.
     */
    private long queueDuration;                 // 队列耗时
    private long prepareDuration;               // 预处理图片耗时
    private long fastUploadDuration;            // 检测秒传耗时
    private long uploadDuration;                // http上传耗时（不含秒传）
    /**
     * Set only by a successful instant upload finish or by any HTTP upload finish.
     */
    private long totalDuration;                 // 总耗时

    private UploadFileInfo originalFileInfo;    // 原始上传文件信息
    /**
     * Stays null until setUploadResult runs; while null, the original size is reported as the
     * upload size.
     */
    private UploadFileInfo uploadResultInfo;    // 上传文件结果信息

    public PhotoUploadReporter(UploadFileInfo originalFileInfo) {

        this.createTime = System.currentTimeMillis();
        this.originalFileInfo = originalFileInfo;
    }

    //
    // step: pre process
    //
    public void markPrepareStart() {
        this.prepareStartTime = System.currentTimeMillis();
    }

    public void setUploadResult(UploadFileInfo uploadResultInfo) {

        long now = System.currentTimeMillis();
        // markPrepareStart must run first, since an unset prepareStartTime of 0 would make this
        // the whole current clock value.
        this.prepareDuration = now - this.prepareStartTime;
        this.uploadResultInfo = uploadResultInfo;
    }

    //
    // step: fast upload
    //
    public void markFastUploadStart() {
        long now = System.currentTimeMillis();

        // E.g. created at 1000, prepared for 300 ms, check starting at 1800 gives a queue time of
        // 1800 - 1000 - 300 = 500 ms.
        this.queueDuration = now - this.createTime - this.prepareDuration;
        this.fastUploadStartTime = now;
    }

    public void reportFastUploadFinish(int resultCode, String url, String md5) {
        long now = System.currentTimeMillis();
        this.fastUploadDuration = now - this.fastUploadStartTime;

        // Only success ends the task here, so only then is the total set and a result logged; a
        // failure just records the check duration.
        if(resultCode == 0) {
            this.totalDuration = now - this.createTime;
            this.logUploadResult(true, resultCode, null, url, md5);
        }
    }

    //
    // http upload
    //
    public void markUploadStart() {
        this.uploadStartTime = System.currentTimeMillis();
    }

    public void reportUploadFinish(int resultCode, String errorMsg, String url, String md5) {
        long now = System.currentTimeMillis();
        this.uploadDuration = now - this.uploadStartTime;
        // Counted from creation, so it includes queue, prepare and instant check time as well as
        // the HTTP transfer.
        this.totalDuration = now - this.createTime;

        this.logUploadResult(false, resultCode, errorMsg, url, md5);
    }

    //
    // upload result reporter
    //
    private void logUploadResult(boolean isFastUpload, int resultCode, String errorMsg, String url, String md5) {

        // Any exception while formatting or sending the reports is caught and logged, not thrown
        // to the upload callbacks.
        try {
            // original size
            long originalFileSize = this.originalFileInfo.fileSize;

            // zip size
            long zipFileSize = (this.uploadResultInfo == null)
                    ? originalFileSize
                    : this.uploadResultInfo.fileSize;

            // print log
            String log = String.format(
                    "upload photo %s finish [resultCode:%d | fastUpload:%b | originalFileSize:%s | uploadFileSize:%s | ALL:%d | QUEUE:%d | PREPARE:%d | FAST_UPLOAD_TIME:%d | UPLOAD:%d ]",
                    md5,
                    resultCode,
                    isFastUpload,
                    StringUtil.formatSize(originalFileSize),
                    StringUtil.formatSize(zipFileSize),
                    this.totalDuration,
                    this.queueDuration,
                    this.prepareDuration,
                    this.fastUploadDuration,
                    this.uploadDuration);

            LegacyLog.info(TAG, log);

            // E.g. total 2000 and queue 500 give 1500 ms, which still includes the prepare and
            // instant check time.
            long httpDuration = this.totalDuration - this.queueDuration;
            this.reportUploadStat(httpDuration, isFastUpload, resultCode, zipFileSize);
            // The url is passed as the last argument, which reportUploadSpeed stores as
            // picture_id.
            this.reportUploadSpeed(httpDuration, isFastUpload, resultCode, errorMsg, zipFileSize, originalFileSize, url);
        } catch(Exception e) {
            LegacyLog.errorWithThrowable(TAG, e.getMessage(), e);
        }
    }

    /**
     * Sends a custom event with the byte sizes, duration, result and current network type. Null
     * strings become empty strings because Properties, a Hashtable, rejects null values.
     */
    private void reportUploadSpeed(long httpDuration, boolean isFastUpload, int resultCode, String errorMsg, long zipFileSize, long originalFileSize, String md5) {

        String network = NetworkUtil.getNetworkType(ComponentContext.getContext());

        Properties property = new Properties();
        property.put("picture_id", md5 == null ? "" : md5);
        property.put("picture_zip_size_in_B", zipFileSize);
        property.put("picture_original_size_in_B", originalFileSize);
        property.put("picture_upload_all_duration", httpDuration);
        property.put("is_fast_upload", isFastUpload);
        property.put("result_code", resultCode);
        property.put("error_msg", errorMsg == null ? "" : errorMsg);
        property.put("network_envrionment_type", network == null ? "" : network);

        AccessReportManager.getBeaconReporter().reportCustomEventProps("write_feed", "picture_upload_speed", property);
    }

    /**
     * Command id tells instant from normal uploads; the upload size goes in as response size and
     * resultCode as the fail code, 0 on success.
     */
    private void reportUploadStat(long httpDuration, boolean isFastUpload, int resultCode, long zipFileSize) {

        AccessReportData reportData = new AccessReportData();
        reportData.setCommandId(isFastUpload ? "image.upload.fast" : "image.upload.normal");
        reportData.setTimeCost(httpDuration);
        reportData.setSybId(LoginManager.getInstance().getCurrentUserId());
        reportData.setRspSize(zipFileSize);
        reportData.setFailCode(resultCode);

        AccessReportManager.getAccessReportAgent().report(reportData);
    }

    private static final String TAG = "PhotoUploadReporter";
}
