/*
 * An abstract Drawable that forwards drawing, bounds, state, level, alpha, colour filter and sizes
 * to the drawable in the state a subclass passes to setupDrawable. Until that call every forward
 * does nothing and returns a neutral value. As a Drawable.Callback it passes invalidate and
 * schedule requests from a drawable it is the callback of up through its own callback.
 */
package com.tencent.component.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * A drawable that draws another one, handing on bounds, state, level and alpha. Subclasses keep
 * what they add in their DrawableWrapperState.
 */
public abstract class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * Null until setupDrawable. It is also what getConstantState hands out.
     */
    private DrawableWrapperState wrapperState;

    protected void setupDrawable(DrawableWrapperState state) {
        // Stores the state only: the wrapped drawable gets this drawable's bounds on the next
        // onBoundsChange.
        this.wrapperState = state;
    }

    public Drawable getWrappedDrawable() {
        return wrapperState != null ? wrapperState.drawable : null;
    }

    /**
     * Called when the drawable is shown in an image view, so it can follow the view's settings.
     */
    public void setImageView(ImageView imageView) {
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable d = getWrappedDrawable();
        if (d != null)
            d.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Drawable d = getWrappedDrawable();
        // The inner drawable takes exactly the same rect.
        if (d != null)
            d.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        Drawable d = getWrappedDrawable();
        return d != null && d.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        Drawable d = getWrappedDrawable();
        // Redraws only when the inner drawable reports that the new state changed how it looks.
        boolean changed = d != null && d.setState(state);
        if (changed)
            invalidateSelf();
        return changed;
    }

    @Override
    protected boolean onLevelChange(int level) {
        Drawable d = getWrappedDrawable();
        return d != null && d.setLevel(level);
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable d = getWrappedDrawable();
        // Alpha is not kept here, so a drawable installed later by setupDrawable doesn't receive
        // an alpha set earlier. The colour filter below works the same way.
        if (d != null)
            d.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        Drawable d = getWrappedDrawable();
        if (d != null)
            d.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        Drawable d = getWrappedDrawable();
        // Nothing to draw counts as transparent.
        return d != null ? d.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable d = getWrappedDrawable();
        // -1 means no intrinsic size, the Drawable convention. getIntrinsicHeight works the same
        // way.
        return d != null ? d.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable d = getWrappedDrawable();
        return d != null ? d.getIntrinsicHeight() : -1;
    }

    @Override
    public ConstantState getConstantState() {
        return wrapperState;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        // A change in the inner drawable redraws this one, so the host view repaints.
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
