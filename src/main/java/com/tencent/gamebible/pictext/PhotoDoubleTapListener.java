/*
 * Handles single and double taps on a zoomable photo managed by a PhotoAttacher. A single tap
 * inside the displayed image is reported as a fraction of the image's size. A tap outside the
 * image is reported in view coordinates and then also as a view tap. A double tap toggles between
 * the maximum and minimum scale around the tapped point. With no attacher, every tap returns
 * false.
 */
package com.tencent.gamebible.pictext;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.tencent.component.ui.widget.photoview.PhotoAttacher;

/*package*/
class PhotoDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    private PhotoAttacher attacher;

    public PhotoDoubleTapListener(PhotoAttacher attacher) {
        this.setAttacher(attacher);
    }

    public void setAttacher(PhotoAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Never set to true, so a tap not on the photo returns false even when the tap listeners
        // were called.
        boolean handled = false;
        if (attacher == null) {
            return false;
        }

        ImageView imageView = attacher.getImageView();

        if (attacher.getOnPhotoTapListener() != null) {
            RectF displayRect = attacher.getDisplayRect();
            if (null != displayRect) {
                final float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Example: display rect left 100 and width 400, tapped at x 300, gives
                    // (300-100)/400 = 0.5.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // Returning here skips the view tap listener for taps on the photo.
                    return true;
                } else{
                    attacher.getOnPhotoTapListener().onOutsidePhotoTap(imageView, x, y);
                }
            }

        }

        if (attacher.getOnViewTapListener() != null) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }

        return handled;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (attacher == null)
            return false;

        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Any scale below the maximum jumps straight to the maximum; at the maximum it goes
            // back to the minimum, so there are no intermediate zoom steps.
            if (scale < attacher.getMaxScale()) {
                attacher.setScale(attacher.getMaxScale(), x, y, true);
            } else {
                attacher.setScale(attacher.getMinScale(), x, y, true);
            }

        } catch (ArrayIndexOutOfBoundsException e) {
            // ignored
        }

        // Returns true even when setScale threw and no zoom happened.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
