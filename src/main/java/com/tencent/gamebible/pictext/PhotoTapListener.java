/*
 * Closes the viewer at the current page on a tap on the photo or on the surrounding view. A tap is
 * ignored while the activity's closing flag is set: ViewImageShowRunnable sets it when the enter
 * zoom starts and ViewImageZoomCallback clears it.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import com.tencent.component.ui.widget.photoview.PhotoGestureHelper;

import unnamed.ConditionalLog;

class PhotoTapListener implements PhotoGestureHelper.OnTapListener {
    final ViewImageActivity.PhotoPagerAdapter holder;

    PhotoTapListener(ViewImageActivity.PhotoPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        ConditionalLog.debug(ViewImageActivity.TAG, "onClick");
        // The guard keeps taps during the transition from calling closePicture.
        if (!holder.activity.closing) {
            holder.activity.closePicture(holder.activity.currentIndex);
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // Same guard and action as onPhotoTap, so both kinds of tap behave alike.
        if (!holder.activity.closing) {
            holder.activity.closePicture(holder.activity.currentIndex);
        }
    }
}
