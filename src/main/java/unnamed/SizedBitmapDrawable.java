/*
 * A BitmapDrawable that also serves as a SizedDrawable: its width and height are the bitmap's
 * intrinsic size, and it fits a rectangle that meets the stored minimum size.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

public class SizedBitmapDrawable extends BitmapDrawable implements SizedDrawable {
    private float minWidth = 0.0f;
    private float minHeight = 0.0f;

    public SizedBitmapDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    public void setFlag(boolean flag) {
    }

    @Override // unnamed.SizedDrawable
    public boolean fitsWithin(RectF rect) {
        // Both dimensions must reach their minimum; with the default 0 minimums any non-negative
        // rectangle fits, while after setMinSize(10, 20) a 15×15 rectangle does not.
        return rect.width() >= this.minWidth && rect.height() >= this.minHeight;
    }

    @Override // unnamed.SizedDrawable
    public void setMinSize(float w, float h) {
        this.minWidth = w;
        this.minHeight = h;
    }

    @Override // unnamed.SizedDrawable
    public float getWidth() {
        return getIntrinsicWidth();
    }

    @Override // unnamed.SizedDrawable
    public float getHeight() {
        return getIntrinsicHeight();
    }
}
