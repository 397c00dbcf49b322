/*
 * Forwards each click to PhotoCropActivity.zoomIn, whatever view was clicked.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PhotoCropZoomInListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    PhotoCropZoomInListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomIn();
    }
}
