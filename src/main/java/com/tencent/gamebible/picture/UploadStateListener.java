/*
 * Image load callbacks for PublishPicPickerActivity whose start, success and failure methods all
 * do nothing, so no load event produces any reaction.
 */
package com.tencent.gamebible.picture;

import unnamed.AsyncImageHolder;

class UploadStateListener implements AsyncImageHolder.AsyncImageListener {
    final PublishPicPickerActivity activity;

    UploadStateListener(PublishPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart(final AsyncImageHolder holder) {
    }

    @Override
    public void onLoadSuccess(final AsyncImageHolder holder) {
    }

    @Override
    public void onLoadFail(final AsyncImageHolder holder) {
    }
}
