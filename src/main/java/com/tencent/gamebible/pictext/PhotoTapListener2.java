/*
 * Tap handler for the image viewer. A tap on or outside the photo calls showPicture with the
 * current index, unless thumbReturned is set. The tap coordinates are not used.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoAttacher;

import unnamed.ConditionalLog;

class PhotoTapListener2 implements PhotoAttacher.OnPhotoTapListener{
    final ViewImageActivity2.PictureAdapter adapter;

    PhotoTapListener2(ViewImageActivity2.PictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        ConditionalLog.debug(ViewImageActivity2.TAG, "onClick");
        if (!adapter.activity.thumbReturned) {
            adapter.activity.showPicture(adapter.activity.currentIndex);
        }
    }

    @Override
    public void onOutsidePhotoTap(View view, float v, float v1) {
        if (!adapter.activity.thumbReturned) {
            adapter.activity.showPicture(adapter.activity.currentIndex);
        }
    }
}
