package com.tencent.component.image.dependence.loader.cache;

import android.graphics.Bitmap;

public abstract class BitmapTransformer {
    public abstract Bitmap transformBitmap(Bitmap paramBitmap);

    /**
     * Goes into CacheKey after the class name. Equal values from one class share cache entries.
     */
    public abstract String getKey();

    // Returns the transformed bitmap, or the original one if the transformation gave nothing new;
    // the original is recycled when requested and replaced.
    final Bitmap transform(Bitmap paramBitmap, boolean paramBoolean) {
        // Null input returns null without calling transformBitmap.
        if (paramBitmap == null) {
            paramBitmap = null;
        } else {
            Bitmap localBitmap = transformBitmap(paramBitmap);
            if ((localBitmap != null) && (localBitmap != paramBitmap)) {
                if ((paramBoolean) && (!paramBitmap.isRecycled()))
                    paramBitmap.recycle();
                paramBitmap = localBitmap;
            }
        }
        return paramBitmap;
    }
}
