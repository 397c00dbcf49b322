/*
 * Zips the logs of a time range into a named archive and uploads it. onExecute builds the archive
 * and computes its size and md5. onRun then relies on zipFile from that step: it creates a
 * LogUploadRequest whose outcome reaches notifyResult, notifyError or notifyProgress through
 * LogUploadCallback. A zipping failure is only logged and leaves zipFile null, so onRun reports
 * error -1201.
 */
package com.tencent.gamebible.upload.log;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.component.net.http.upload.UploadFileInfo;
import com.tencent.component.task.Task;
import com.tencent.gamebible.login.LoginManager;

import java.util.UUID;

import unnamed.DeviceUtils;
import unnamed.LegacyLog;
import unnamed.LogArchiver;

/**
 * 压缩并上传log
 * 
 */
public class LogUploadTask extends Task<Void> {

    private LogUploadRequest uploadRequest;
    private UploadFileInfo zipFile;
    private long beginTime;
    private long endTime;
    private String logId;
    private String logDesc;
    private boolean compress;
    private long startTime;

    public LogUploadTask(long beginTime, long endTIme, String logId, boolean compress, String logDesc) {
        super();
        this.setTaskId(UUID.randomUUID().toString());
        this.beginTime = beginTime;
        this.endTime = endTIme;
        this.logId = logId;
        this.logDesc = logDesc;
        this.compress = compress;
    }

    @Override
    protected void onExecute() {
        try {
            startTime = System.currentTimeMillis();
            // The archive name is AND_<userId>_<deviceUuid>_<logId>.zip, e.g. user 42 with log id
            // a1 gives AND_42_<uuid>_a1.zip.
            String zipPath = LogArchiver.zipLogs(ComponentContext.getContext(), beginTime, endTime, String.format("AND_%d_%s_%s.zip",
                    LoginManager.getInstance().getCurrentUserId(), DeviceUtils.getUuid(), logId),
                    compress);
            if (!TextUtils.isEmpty(zipPath)) {
                LegacyLog.info("Uploader.LogUploadTask", "ziped log path :" + zipPath);                
                zipFile = new UploadFileInfo(zipPath);
                // Size and md5 are filled here because LogUploadRequest reads file.md5 when it
                // builds its body.
                zipFile.updateFileSize();
                zipFile.updateMd5();                
            } else {
                LegacyLog.info("Uploader.LogUploadTask", "zip file failed.");
            }
        } catch (Exception e) {
            LegacyLog.infoWithThrowable("Uploader.LogUploadTask", e.getMessage(), e);
        }
    }

    /**
     * Created at construction and bound to this task.
     */
    private LogUploadRequest.Listener uploadListener = new LogUploadCallback(this);

    @Override
    protected void onRun() {
        if (zipFile != null) {
            // The startTime recorded in onExecute is sent as the package time.
            uploadRequest = new LogUploadRequest(zipFile, logId, logDesc, startTime);
            uploadRequest.setListener(uploadListener);
            uploadRequest.start();
        } else {
            this.notifyError(-1201, "");
        }
    }

}
