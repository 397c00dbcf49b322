/*
 * Forwards each click to PhotoCropActivity.rotateImage, whatever view was clicked.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PhotoCropRotateListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    PhotoCropRotateListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.rotateImage();
    }
}
