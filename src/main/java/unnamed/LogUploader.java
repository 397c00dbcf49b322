/*
 * Starts a background log upload: it wraps the range, user and name in a LogUploadTask, attaches a
 * LogUploadListener that reports the outcome to the callback, and submits the task to the shared
 * common task manager.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.gamebible.upload.log.LogUploadTask;

public class LogUploader {

    public static void uploadLog(String userId, String logName, long beginTimestamp, long endTimestaump, boolean reportWns, UploadCallback callback) {
        if (TextUtils.isEmpty(logName)) {
            // An empty name becomes "log", the same default that zipLogs uses.
            logName = "log";
        }

        LogUploadTask task = new LogUploadTask(beginTimestamp, endTimestaump, userId, reportWns, logName);
        task.addListener(new LogUploadListener(callback));

        com.tencent.component.task.TaskManager manager = TaskManagerRegistry.getInstance().getCommonTask();
        // With no manager the task is never submitted, so the callback is never called.
        if (manager != null) {
            manager.submit(task);
        }
    }

    public static interface UploadCallback {
        public void onResult(boolean isSuccess);
    }

}
