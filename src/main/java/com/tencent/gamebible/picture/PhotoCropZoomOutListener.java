/*
 * Forwards each click to PhotoCropActivity.zoomOut, whatever view was clicked.
 */
package com.tencent.gamebible.picture;

import android.view.View;

class PhotoCropZoomOutListener implements View.OnClickListener {
    final PhotoCropActivity activity;

    PhotoCropZoomOutListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.zoomOut();
    }
}
