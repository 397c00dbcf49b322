/*
 * Relays events from an HTTP photo upload to the owning PhotoUploadTask: success finishes the task
 * and reports timing, failure reports the error and deletes the temp file, and byte counts become
 * a progress fraction.
 */
package com.tencent.gamebible.upload.photo;

/**
 * 图片上传回调
 */
class PhotoUploadCallback implements PhotoUploadRequest.PhotoUploadListener {

    final PhotoUploadTask task;

    PhotoUploadCallback(PhotoUploadTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(String url, String md5) {
        this.task.finishUpload(url, md5);
        this.task.fileHelper.reportUploadFinish(0, null, url, md5);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // failed
        this.task.notifyError(errorCode, errorMsg);
        this.task.fileHelper.reportUploadFinish(errorCode, errorMsg, null, null);

        // delete the temp file
        this.task.deleteTempFile();
    }

    @Override
    public void onProgress(long uploadSize, long totalSize) {
        // Uploaded share as a float, e.g. 512 of 2048 bytes gives 0.25; with a totalSize of 0,
        // float division gives NaN or Infinity rather than throwing.
        float progress = (uploadSize * 1.0f) / totalSize;
        this.task.notifyProgress(progress);
    }
}
