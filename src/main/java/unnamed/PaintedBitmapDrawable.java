/*
 * Draws one bitmap with a dithering, filtering Paint and reports the bitmap's pixel size as both
 * intrinsic and minimum size. Alpha and color filter changes go to that one Paint, so they affect
 * every later draw.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class PaintedBitmapDrawable extends Drawable {
    protected Bitmap bmp;
    protected Paint paint;

    public PaintedBitmapDrawable(Bitmap bitmap) {
        this.bmp = bitmap;
        this.paint = new Paint();
        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are not applied: the bitmap is drawn unscaled at the canvas origin.
        canvas.drawBitmap(this.bmp, 0.0f, 0.0f, this.paint);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, so callers cannot treat the pixels as opaque.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        this.paint.setColorFilter(cf);
    }

    @Override
    public int getIntrinsicWidth() {
        return this.bmp.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return this.bmp.getHeight();
    }

    @Override
    public int getMinimumWidth() {
        return this.bmp.getWidth();
    }

    @Override
    public int getMinimumHeight() {
        return this.bmp.getHeight();
    }
}
