/*
 * A ColorDrawable that also draws an optional overlay. The overlay is centred in the bounds at its
 * intrinsic size, clamped to the bounds, and is placed again whenever the bounds or the overlay
 * change.
 */
package com.tencent.component.ui.widget.drawable;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * A placeholder: a plain colour with an overlay drawn centred on it at its own size.
 */
public class ColorPlaceholderDrawable extends ColorDrawable {
    private Drawable overlay;

    public ColorPlaceholderDrawable(int color) {
        super(color);
    }

    public void setOverlay(Drawable overlay) {
        this.overlay = overlay;
        // Placed at once against the current bounds, so the overlay sits right even if the bounds
        // never change again.
        layoutOverlay(getBounds());
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        layoutOverlay(bounds);
    }

    private void layoutOverlay(Rect bounds) {
        if (overlay == null)
            return;
        // Example: bounds 200x100 and a 48x48 overlay give left 76, top 26. An overlay with no
        // intrinsic size fills the bounds, and a larger one is cut down to them.
        int w = Math.min(overlay.getIntrinsicWidth() > 0 ? overlay.getIntrinsicWidth() : bounds.width(), bounds.width());
        int h = Math.min(overlay.getIntrinsicHeight() > 0 ? overlay.getIntrinsicHeight() : bounds.height(), bounds.height());
        int left = bounds.left + (bounds.width() - w) / 2;
        int top = bounds.top + (bounds.height() - h) / 2;
        overlay.setBounds(left, top, left + w, top + h);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Drawn after the colour, so it lies on top.
        if (overlay != null)
            overlay.draw(canvas);
    }
}
