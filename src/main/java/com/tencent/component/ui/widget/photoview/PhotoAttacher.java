/*
 * Adds pinch zoom, drag and double-tap zoom to an ImageView by driving its image matrix. Three
 * matrices work together: baseMatrix fits the drawable into the view, suppMatrix holds the user's
 * zoom and pan on top of that, and drawMatrix is their product, which the view shows. The gesture
 * callbacks change only suppMatrix and then call applyMatrix. applyMatrix shifts suppMatrix so the
 * photo covers the view or is centred in it, then pushes the result to the view and to the matrix
 * listener. update resets both matrices and refits the drawable.
 */
package com.tencent.component.ui.widget.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for an ImageView: the drawable is fitted to the view, then pinched between the
 * minimum and maximum scale, dragged within its bounds, and double tapped between the two. Taps
 * go to the photo and view tap listeners.
 */
public class PhotoAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap(View view, float x, float y);
    }

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    public interface OnMatrixChangeListener {
        void onMatrixChanged(RectF rect);
    }

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private float minScale = 1f;
    private float maxScale = 3f;
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private OnMatrixChangeListener matrixChangeListener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PhotoAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        // The image matrix only takes effect in the MATRIX scale type.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning pauses while two fingers pinch, so the pinch focus does not also drag
                // the photo.
                if (scaleDetector.isInProgress())
                    return false;
                // The scroll distances are the previous position minus the new one, hence the
                // negation.
                suppMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                PhotoAttacher.this.imageView.performLongClick();
            }
        });
        gestureDetector.setOnDoubleTapListener(new DefaultTapListener());
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Skips a pinch that would push past a limit already reached, then trims the
                // factor so the scale lands within [minScale, maxScale]. For example, at scale 2.8
                // a factor of 1.2 becomes 3/2.8 ≈ 1.07, ending at 3.
                if ((scale < maxScale || factor < 1f) && (scale > minScale || factor > 1f)) {
                    factor = Math.max(minScale / scale, Math.min(maxScale / scale, factor));
                    suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /**
     * Single taps go to the tap listeners; a double tap zooms to the maximum scale, or back to the
     * minimum.
     */
    private class DefaultTapListener implements GestureDetector.OnDoubleTapListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            RectF rect = getDisplayRect();
            if (photoTapListener != null && rect != null) {
                if (rect.contains(e.getX(), e.getY())) {
                    // Reports the tap as fractions of the shown photo: with the photo spanning 100
                    // to 900 across, a tap at x 500 gives 0.5. Such a tap does not reach the view
                    // tap listener.
                    photoTapListener.onPhotoTap(imageView, (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                    return true;
                }
                photoTapListener.onOutsidePhotoTap(imageView, e.getX(), e.getY());
            }
            if (viewTapListener != null)
                viewTapListener.onViewTap(imageView, e.getX(), e.getY());
            return false;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Zooms to the maximum from any lower scale, and back to the minimum from the maximum,
            // about the tapped point.
            setScale(getScale() < maxScale ? maxScale : minScale, e.getX(), e.getY(), true);
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            return false;
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener != null ? listener : new DefaultTapListener());
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    public OnViewTapListener getOnViewTapListener() {
        return viewTapListener;
    }

    public void setOnMatrixChangeListener(OnMatrixChangeListener listener) {
        this.matrixChangeListener = listener;
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Measures the scale of the user matrix alone, so 1 means the fitted size. X scale and Y
        // skew together give the scale length even when the matrix is rotated.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /**
     * Zooms to a scale about a focal point in the view, animated or at once.
     */
    public void setScale(float scale, final float focalX, final float focalY, boolean animate) {
        // A requested scale outside [minScale, maxScale] is clamped first.
        scale = Math.max(minScale, Math.min(maxScale, scale));
        if (!animate) {
            float factor = scale / getScale();
            suppMatrix.postScale(factor, factor, focalX, focalY);
            applyMatrix();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame scales by the ratio of the animated value to the current scale, so
                // the user scale follows the animated value frame by frame.
                float factor = (Float) animation.getAnimatedValue() / getScale();
                suppMatrix.postScale(factor, factor, focalX, focalY);
                applyMatrix();
            }
        });
        animator.start();
    }

    /**
     * Where the drawable is shown, in view coordinates; null without a drawable.
     */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null)
            return null;
        // The same RectF field is refilled on each call, so a caller that keeps it will see it
        // change.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        // The base fit is applied first and the user's zoom and pan after it, in view coordinates.
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /**
     * Fits a new drawable to the view and forgets the zoom.
     */
    public void update() {
        Drawable d = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, an empty drawable or a view not yet sized, baseMatrix stays identity.
        // Otherwise it scales to fit and centres: a 2000×1000 drawable in a 1000×1000 area becomes
        // 1000×500 at top 250.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && viewWidth > 0 && viewHeight > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the photo over the view (centred where it is smaller) and shows the matrix.
     */
    private void applyMatrix() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            int viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
            float dx = 0, dy = 0;
            // On each axis, a photo no larger than the view is centred, and a larger one is pulled
            // so no gap shows at either edge. For example, with view width 1000 and a photo 600
            // wide at left 100, dx is 200 - 100 = 100.
            if (rect.width() <= viewWidth)
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            else if (rect.left > 0)
                dx = -rect.left;
            else if (rect.right < viewWidth)
                dx = viewWidth - rect.right;
            if (rect.height() <= viewHeight)
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            else if (rect.top > 0)
                dy = -rect.top;
            else if (rect.bottom < viewHeight)
                dy = viewHeight - rect.bottom;
            suppMatrix.postTranslate(dx, dy);
        }
        imageView.setImageMatrix(getDrawMatrix());
        if (matrixChangeListener != null && (rect = getDisplayRect()) != null)
            matrixChangeListener.onMatrixChanged(rect);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null)
            return false;
        // At each press the parent is told not to intercept while the photo is zoomed in, so drags
        // pan the photo; at the minimum scale the parent may still take the gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null)
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > minScale);
        // The scale detector sees every event first, and gestureDetector is called even when the
        // scale detector handled the event.
        boolean handled = scaleDetector.onTouchEvent(event);
        return gestureDetector.onTouchEvent(event) || handled;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only a change of size refits the photo, which also drops the zoom.
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)
            update();
    }
}
