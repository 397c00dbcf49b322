/*
 * Handles the result of an instant upload check for a PhotoUploadTask. The outcome is reported to
 * the task's file helper first, whatever the task state. Then, only if the task is neither paused
 * nor cancelled, success finishes the task with the returned url and md5, and failure falls back
 * to a normal HTTP upload.
 */
package com.tencent.gamebible.upload.photo;

import unnamed.LegacyLog;

/**
 * 图片秒传回调
 */
class PhotoUploadFastCallback implements FastUploadManager.FastUploadListener {

    final PhotoUploadTask task;

    PhotoUploadFastCallback(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String url, String md5) {
        // success
        this.task.fileHelper.reportFastUploadFinish(0, url, md5);

        if(!this.task.isPaused() && !this.task.isCancelled()){
            this.task.finishUpload(url, md5);
        } else {
            LegacyLog.info("Uploader.PhotoUploadTask", "task " + this.task.getTaskId() + " is paused, ignore fast upload success");
        }
    }

    @Override
    public void onError(int errorCode, String md5OrErrorMessage) {
        // failed, continue the upload process
        this.task.fileHelper.reportFastUploadFinish(errorCode, null, null);

        if(!this.task.isPaused() && !this.task.isCancelled()) {
            // A failed instant check is not the end of the task; the regular upload takes over
            // from here.
            this.task.startHttpUpload();
        } else {
            LegacyLog.info("Uploader.PhotoUploadTask", "task " + this.task.getTaskId() + " is paused, ignore fast upload failed");
        }
    }
}
