/*
 * Identifies one cached decode by one string built from the path, the file's size and modification
 * time when the file exists, the sample size, the flag as 0 or 1, the bitmap config and any
 * transformer's class and key. Equality and hashing use only that string, so width and height,
 * which applySize can change later, never affect lookups. For example, an existing "/a.jpg" of 100
 * bytes modified at 5, sample size 0, flag true, ARGB_8888 and no transformer gives
 * "/a.jpg-100-5-1-1-ARGB_8888".
 */
package com.tencent.component.image.dependence.loader.cache;

import android.graphics.Bitmap;

import com.tencent.component.utils.HashUtil;
import com.tencent.component.utils.Preconditions;

import java.io.File;

public final class CacheKey {
    public final String path;
    public final int sampleSize;
    public final boolean flag;
    public final Bitmap.Config config;
    public final BitmapTransformer transformer;
    private final String key;

    public int width = -1;
    public int height = -1;

    CacheKey(String path, int sampleSize, boolean flag, Bitmap.Config config, BitmapTransformer transformer) {
        Preconditions.checkArgument(path != null);
        this.path = path;
        // Any sample size below 1 is stored and keyed as 1.
        this.sampleSize = (sampleSize < 1 ? 1 : sampleSize);
        this.flag = flag;
        this.config = config;
        this.transformer = transformer;
        // The key includes the file's size and modification time so changed files get new entries
        StringBuilder builder = new StringBuilder(path);
        File file = new File(path);
        // For a missing file the size and time parts are left out, so the key changes once the
        // file appears.
        if (file.exists()) {
            builder.append('-').append(file.length());
            builder.append('-').append(file.lastModified());
        }
        builder.append('-').append(this.sampleSize);
        int i = 0;
        if (flag) {
            i = 1;
        }
        builder.append('-').append(i);
        builder.append('-').append(config);
        if (transformer != null) {
            builder.append('-').append(transformer.getClass().getName()).append('#').append(transformer.getKey());
        }
        this.key = builder.toString();
    }

    final void applySize(ImageCacheLoader.Options options) {
        // Null options reset both sizes to -1.
        this.width = (options == null ? -1 : options.width);
        this.height = (options != null ? options.height : -1);
    }

    final byte[] getKeyBytes() {
        return HashUtil.toBytes(this.key);
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if ((obj != null) && ((obj instanceof CacheKey))) {
            CacheKey other = (CacheKey) obj;
            equal = objectsEqual(this.key, other.key);
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return hashCodeOf(this.key);
    }

    private static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static int hashCodeOf(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }
}
