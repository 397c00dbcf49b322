/*
 * Listens to the card photo upload started in RegSubmitter.uploadPhotos. A result is handed to the
 * activity's UI thread as an UploadSuccessRunnable carrying it, and an error as an
 * UploadFailRunnable; progress and state changes are ignored. photoPath keeps the local path that
 * was uploaded so the success step can look up its URL.
 */
package com.tencent.gamebible.live;

import android.app.Activity;

import com.tencent.component.task.Task;
import com.tencent.component.task.TaskListener;
import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

class UploadCallback implements TaskListener<BatchPhotoUploadTask.BatchUploadPhotoResult> {
    final Activity activity;
    final String photoPath;
    final AnchorRegFragment.RegSubmitter regSubmitter;

    UploadCallback(AnchorRegFragment.RegSubmitter regSubmitter, Activity activity, String path) {
        this.regSubmitter = regSubmitter;
        this.activity = activity;
        this.photoPath = path;
    }

    @Override // com.tencent.component.task.TaskListener
    public void onProgress(Task task, float progress) {
    }

    @Override // com.tencent.component.task.TaskListener
    public void onResult(Task task, BatchPhotoUploadTask.BatchUploadPhotoResult result) {
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise.
        this.activity.runOnUiThread(new UploadSuccessRunnable(this, result));
    }

    @Override // com.tencent.component.task.TaskListener
    public void onError(Task task, int errorCode, String errorMsg) {
        this.activity.runOnUiThread(new UploadFailRunnable(this));
    }

    @Override // com.tencent.component.task.TaskListener
    public void onStateChanged(Task task, int state) {
    }
}
