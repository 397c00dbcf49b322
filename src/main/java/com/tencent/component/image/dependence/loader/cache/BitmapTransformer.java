package com.tencent.component.image.dependence.loader.cache;

import android.graphics.Bitmap;

public abstract class BitmapTransformer {
    public abstract Bitmap transformBitmap(Bitmap bitmap);

    /**
     * Goes into CacheKey after the class name. Equal values from one class share cache entries.
     */
    public abstract String getKey();

    // Returns the transformed bitmap, or the original one if the transformation gave nothing new;
    // the original is recycled when requested and replaced.
    final Bitmap transform(Bitmap bitmap, boolean recycleSource) {
        // Null input returns null without calling transformBitmap.
        if (bitmap == null) {
            bitmap = null;
        } else {
            Bitmap transformed = transformBitmap(bitmap);
            if ((transformed != null) && (transformed != bitmap)) {
                if ((recycleSource) && (!bitmap.isRecycled()))
                    bitmap.recycle();
                bitmap = transformed;
            }
        }
        return bitmap;
    }
}
