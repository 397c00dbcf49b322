/*
 * Draws the image through a matrix made of two parts. initialMatrix places the image at its start,
 * and transform holds every later move, zoom and turn. applyTransform multiplies the two into
 * drawMatrix and sets it on the view, so each gesture only adds to transform; the start placement
 * is computed only in resetTransform. A new drawable, a changed layout or a new strategy resets
 * transform and zoomScale to the start.
 */
package com.tencent.component.ui.widget.image;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose image can be moved, zoomed within a scale range and turned. The image
 * starts as the initial show strategy places it (by default fitted and centred); zoom scales are
 * relative to that start.
 */
public class TransformImageView extends ImageView {

    /**
     * Gives the start matrix for an image of the given size in a view of the given size;
     * resetTransform copies the returned matrix into initialMatrix.
     */
    public interface InitialShowStrategy {
        Matrix getInitialMatrix(TransformImageView view, int imageWidth, int imageHeight, int viewWidth, int viewHeight,
                Matrix recycle);
    }

    private static final float ZOOM_STEP = 1.25f;

    private final Matrix initialMatrix = new Matrix();
    private final Matrix transform = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF transformRect = new RectF();
    private InitialShowStrategy showStrategy;
    private boolean transformEnabled;
    private float minZoomScale = 1f;
    private float maxZoomScale = 3f;
    private float zoomScale = 1f;

    public TransformImageView(Context context) {
        super(context);
        // The matrix scale type is needed for setImageMatrix to take effect.
        setScaleType(ScaleType.MATRIX);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformEnabled(boolean enabled) {
        this.transformEnabled = enabled;
    }

    public void setInitialImageShowStratege(InitialShowStrategy strategy) {
        this.showStrategy = strategy;
        resetTransform();
    }

    public void setScaleRange(float min, float max) {
        this.minZoomScale = min;
        this.maxZoomScale = max;
    }

    public float getMinZoomScale() {
        return minZoomScale;
    }

    public float getMaxZoomScale() {
        return maxZoomScale;
    }

    public float getZoomScale() {
        return zoomScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetTransform();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed)
            resetTransform();
    }

    private void resetTransform() {
        // The superclass constructor can call setImageDrawable before this class's field
        // initializers run, when transform is still null.
        if (transform == null)
            return;
        Drawable d = getDrawable();
        int w = getWidth(), h = getHeight();
        transform.reset();
        zoomScale = 1f;
        // Without a drawable of known size or a laid-out view, no start placement can be computed,
        // so the old initialMatrix stays and nothing is applied.
        if (d == null || w <= 0 || h <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0)
            return;
        if (showStrategy != null) {
            initialMatrix.set(showStrategy.getInitialMatrix(this, d.getIntrinsicWidth(), d.getIntrinsicHeight(), w, h, new Matrix()));
        } else {
            // The default fits the whole image, centred: a 200 by 100 image in a 400 by 400 view
            // is scaled by 2 to 400 by 200 and placed from y 100 to y 300.
            initialMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, w, h),
                    Matrix.ScaleToFit.CENTER);
        }
        applyTransform();
    }

    private void applyTransform() {
        drawMatrix.set(initialMatrix);
        // postConcat applies transform after the start placement, so moves and pivots are in view
        // coordinates.
        drawMatrix.postConcat(transform);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    /**
     * Where the image is shown, in view coordinates.
     */
    public RectF getTransformRect() {
        // The returned RectF is shared and rewritten on each call, so keep a copy if it must last.
        Drawable d = getDrawable();
        if (d == null) {
            transformRect.setEmpty();
        } else {
            transformRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(transformRect);
        }
        return transformRect;
    }

    /**
     * Moves the image, but not so far that it leaves a gap it could cover.
     */
    public void translate(float dx, float dy) {
        if (!transformEnabled)
            return;
        RectF rect = getTransformRect();
        int w = getWidth(), h = getHeight();
        // An axis on which the image fits inside the view is not moved. Otherwise the move is
        // clamped so that no edge comes inside the view: with left -100, right 900 and width 600,
        // dx stays between -300 and 100.
        if (rect.width() <= w)
            dx = 0;
        else
            dx = Math.min(-rect.left, Math.max(w - rect.right, dx));
        if (rect.height() <= h)
            dy = 0;
        else
            dy = Math.min(-rect.top, Math.max(h - rect.bottom, dy));
        translateUnbounded(dx, dy);
    }

    public void translateUnbounded(float dx, float dy) {
        if (!transformEnabled)
            return;
        transform.postTranslate(dx, dy);
        applyTransform();
    }

    /**
     * Zooms to a scale (relative to the initial one) about a point in the view.
     */
    public void zoomTo(float scale, float px, float py) {
        // The scale range is not applied here; zoomIn and zoomOut apply it.
        if (!transformEnabled || scale <= 0)
            return;
        // transform already holds the current zoom, so only the ratio is applied: going from 1.25
        // to 2 scales by 1.6.
        float factor = scale / zoomScale;
        transform.postScale(factor, factor, px, py);
        zoomScale = scale;
        applyTransform();
    }

    public void animateZoomTo(float scale, final float px, final float py, float durationMillis) {
        // Each frame calls zoomTo with the animated scale. Because zoomTo scales by the ratio to
        // the last scale, the frames add up to the target.
        ValueAnimator animator = ValueAnimator.ofFloat(zoomScale, scale);
        animator.setDuration((long) durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                zoomTo((Float) animation.getAnimatedValue(), px, py);
            }
        });
        animator.start();
    }

    public void zoomIn() {
        // Steps by a factor of 1.25, capped at the maximum: from 2.8 with a maximum of 3 it goes
        // to 3, not 3.5.
        animateZoomTo(Math.min(maxZoomScale, zoomScale * ZOOM_STEP), getWidth() / 2f, getHeight() / 2f, 200f);
    }

    public void zoomOut() {
        animateZoomTo(Math.max(minZoomScale, zoomScale / ZOOM_STEP), getWidth() / 2f, getHeight() / 2f, 200f);
    }

    /**
     * Turns the image about the centre of the view.
     */
    public void rotateBy(float degrees) {
        // Unlike translate and zoomTo, this applies whether or not transforms are enabled, and it
        // leaves zoomScale as it is.
        transform.postRotate(degrees, getWidth() / 2f, getHeight() / 2f);
        applyTransform();
    }
}
