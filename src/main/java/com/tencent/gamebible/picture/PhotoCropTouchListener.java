/*
 * Passes every touch on the crop image to the activity's maskHelper, whose return value decides
 * whether the event is consumed.
 */
package com.tencent.gamebible.picture;

import android.view.MotionEvent;
import android.view.View;

import com.tencent.component.ui.widget.image.TransformImageView;

class PhotoCropTouchListener implements View.OnTouchListener {
    final PhotoCropActivity activity;

    PhotoCropTouchListener(PhotoCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires this listener to be set only on a TransformImageView.
        return activity.maskHelper.onTouchEvent((TransformImageView) v, event);
    }
}
