/*
 * Wraps a GIF file path as a DecodedImage that reads only the image bounds up front and creates
 * the animated drawable when loadDrawable is called. Size and readiness both depend on that
 * drawable, so before a successful load getSize is 0 and isReady is false.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.tencent.component.image.dependence.loader.cache.ImageRequest;
import com.tencent.component.utils.BitmapDecoder;

import pl.droidsonroids.gif.GifDrawable;

public class GifImage extends DecodedImage {

    private final String path;

    private GifDrawable gifDrawable;

    private final int scaledWidth;
    private final int scaledHeight;
    private final int byteCount;

    public GifImage(String path, float sampleSize) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        try {
            // Reads bounds only; a failure is swallowed and the dimensions stay whatever the
            // options hold.
            BitmapDecoder.decodeFileBounds(path, opt);
        } catch (Throwable e) {
        }
        this.path = path;

        scaledWidth = scaleDimension(opt.outWidth, sampleSize);
        scaledHeight = scaleDimension(opt.outHeight, sampleSize);
        byteCount = scaledByteCount(opt.outWidth, opt.outHeight, sampleSize);
    }

    @Override
    public int getSize() {
        return gifDrawable != null ? gifDrawable.getFrameByteCount() : 0;
    }

    @Override
    public boolean isReady() {
        return gifDrawable != null && !gifDrawable.isRecycled();
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public Drawable loadDrawable(Context context, ImageRequest request) {
        GifDrawable drawable;
        try {
            // Each call creates a new GifDrawable from the path and replaces the previous one; on
            // failure it returns null.
            gifDrawable = new GifDrawable(path);
            drawable = gifDrawable;
        } catch (Throwable e) {
            e.printStackTrace();
            drawable = null;
        }
        return drawable;
    }

    private static int scaleDimension(int dimension, float sampleSize) {
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        // Sample sizes below 1 count as 1, and results round half up: 101 at sample 2 gives
        // (int)(50.5 + 0.5) = 51.
        return (int) (dimension / sampleSize + 0.5f);
    }

    private static int scaledByteCount(int width, int height, float sampleSize) {
        if (sampleSize < 1) {
            sampleSize = 1;
        }

        int scaledWidth = width > 0 ? (int) (width / sampleSize + 0.5f) : 0;
        int scaledHeight = height > 0 ? (int) (height / sampleSize + 0.5f) : 0;
        // Four bytes per pixel: 200x100 at sample 2 gives 100 * 50 * 4 = 20,000, and a
        // non-positive side gives 0.
        int byteCount = (scaledWidth > 0 && scaledHeight > 0) ? (scaledWidth * scaledHeight * 4) : 0;
        return byteCount;
    }
}
