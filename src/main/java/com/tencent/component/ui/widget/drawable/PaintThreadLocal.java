/*
 * Gives each thread its own reusable Paint with bitmap filtering, dithering and anti-aliasing on,
 * built the first time that thread asks.
 */
package com.tencent.component.ui.widget.drawable;

import android.graphics.Paint;

/**
 * 管理Paint
 */
final class PaintThreadLocal extends ThreadLocal<Paint> {
    @Override
    protected Paint initialValue() {
        return createPaint();
    }

    protected Paint createPaint() {
        Paint r = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        r.setAntiAlias(true);
        return r;
    }
}
