/*
 * Hands a finished scan's picture list and folder list to the scan task's callback;
 * ScanPicturesTask posts it to the UI thread only after checking that the callback is non-null.
 */
package com.tencent.gamebible.picture.business;

import java.util.List;

class NotifyCallbackTask implements Runnable {

    final ScanPicturesTask task;
    final List pictures;
    final List dirPictures;

    NotifyCallbackTask(ScanPicturesTask task, List pictures, List dirPictures) {
        this.task = task;
        this.pictures = pictures;
        this.dirPictures = dirPictures;
    }

    @Override
    public void run() {
        task.callback.onLoaded(pictures, dirPictures);
    }

}
