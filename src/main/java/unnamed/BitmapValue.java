/*
 * Wraps a non-null Bitmap as a DecodedImage, recording its pixel dimensions at construction and
 * reporting its byte size for cache accounting. loadDrawable builds a BitmapValueDrawable over the
 * same bitmap, so this value and the drawable share one Bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tencent.component.image.dependence.loader.cache.ImageRequest;
import com.tencent.component.utils.Preconditions;

public class BitmapValue extends DecodedImage {

    /**
     * Filled once by updateSize in the constructor and never refreshed, so it holds the bitmap's
     * dimensions at the time it was wrapped.
     */
    private final DecodedImage.Dimensions size = new DecodedImage.Dimensions();

    private final Bitmap bitmap;

    public BitmapValue(Bitmap bm) {
        Preconditions.checkArgument(bm != null);
        this.bitmap = bm;
        updateSize();
    }

    private void updateSize() {
        this.size.width = this.bitmap.getWidth();
        this.size.height = this.bitmap.getHeight();
    }

    @Override
    public int getSize() {
        // A recycled bitmap counts as zero bytes. Otherwise the size is row stride times height,
        // e.g. 400 row bytes by 100 rows gives 40000.
        if (this.bitmap.isRecycled()) {
            return 0;
        }
        return this.bitmap.getRowBytes() * this.bitmap.getHeight();
    }

    @Override
    public boolean isReady() {
        return this.bitmap.isRecycled();
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Drawable loadDrawable(Context context, ImageRequest options) {
        // The target size is only passed on when the sample size is above 1
        int targetH = -1, targetW = -1;
        if (options.sampleSize > 1) {
            targetH = options.targetHeight;
            targetW = options.targetWidth;
        }

        return new BitmapValueDrawable(context, this, targetW, targetH);
    }

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    /**
     * Returns the mutable Dimensions instance itself, so a caller that changes its fields changes
     * what this value reports.
     */
    public DecodedImage.Dimensions getDimensions() {
        return this.size;
    }
}
