package com.tencent.component.ui.widget.photoview;

import android.view.View;

/**
 * Listener types for taps on a PhotoView.
 */
public final class PhotoGestureHelper {
    private PhotoGestureHelper() {
    }

    /**
     * Hears of taps on the photo (as fractions of its shown size) and of every tap on the view
     * (in view coordinates).
     */
    public interface OnTapListener extends PhotoAttacher.OnViewTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
