/*
 * An AsyncImageView that creates a PhotoAttacher for itself during construction and forwards scale
 * queries and listener settings to it, so its photo can be zoomed and panned. Each drawable set
 * after construction makes the attacher refit the photo and drop the zoom.
 */
package com.tencent.component.ui.widget.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;

import com.tencent.component.ui.widget.image.AsyncImageView;

/**
 * An AsyncImageView whose photo can be zoomed and panned (see PhotoAttacher).
 */
public class PhotoView extends AsyncImageView {
    private PhotoAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // All constructors chain here, so every instance has an attacher once construction ends.
        attacher = new PhotoAttacher(this);
    }

    public PhotoAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The constructor of ImageView may set a drawable before the attacher exists.
        if (attacher != null)
            attacher.update();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        attacher.setOnDoubleTapListener(listener);
    }

    public void setOnPhotoTapListener(PhotoAttacher.OnPhotoTapListener listener) {
        attacher.setOnPhotoTapListener(listener);
    }

    /**
     * Taps on the photo go to onPhotoTap; every tap that is not on it goes to onViewTap.
     */
    public void setOnPhotoTapListener(final PhotoGestureHelper.OnTapListener listener) {
        // This wrapper drops taps off the photo; because the same listener becomes the view tap
        // listener below, those taps reach its onViewTap instead.
        attacher.setOnPhotoTapListener(new PhotoAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                listener.onPhotoTap(view, x, y);
            }

            @Override
            public void onOutsidePhotoTap(View view, float x, float y) {
            }
        });
        // This replaces any view tap listener set earlier, and a later setOnViewTapListener call
        // replaces this one.
        attacher.setOnViewTapListener(listener);
    }

    public void setOnViewTapListener(PhotoAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }

    public void setOnMatrixChangeListener(PhotoAttacher.OnMatrixChangeListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }
}
