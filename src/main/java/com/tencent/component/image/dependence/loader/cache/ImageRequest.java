package com.tencent.component.image.dependence.loader.cache;

/**
 * One decode of one file: the path, the sample size worked out from the wanted size, and the
 * wanted size itself.
 */
public class ImageRequest {
    public final String path;
    public final int sampleSize;
    public final int targetWidth;
    public final int targetHeight;
    public final boolean preferBitmap;

    ImageRequest(String path, int sampleSize, int targetWidth, int targetHeight, boolean preferBitmap) {
        this.path = path;
        this.sampleSize = sampleSize < 1 ? 1 : sampleSize;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.preferBitmap = preferBitmap;
    }
}
