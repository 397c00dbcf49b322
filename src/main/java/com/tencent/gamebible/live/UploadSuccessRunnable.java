/*
 * Runs on the UI thread after the card photo upload succeeds.
 */
package com.tencent.gamebible.live;

import com.tencent.gamebible.upload.photo.BatchPhotoUploadTask;

class UploadSuccessRunnable implements Runnable {
    final UploadCallback callback;
    final BatchPhotoUploadTask.BatchUploadPhotoResult result;

    UploadSuccessRunnable(UploadCallback uploadCallback, BatchPhotoUploadTask.BatchUploadPhotoResult batchUploadPhotoResult) {
        this.callback = uploadCallback;
        this.result = batchUploadPhotoResult;
    }

    @Override // java.lang.Runnable
    public void run() {
        // picUrls is looked up by local path, so the path that was uploaded finds its URL, which
        // submitRegistration puts into regReq.CardPic before sending.
        String url = this.result.picUrls.get(this.callback.photoPath);
        this.callback.regSubmitter.submitRegistration(this.callback.activity, url);
    }
}
