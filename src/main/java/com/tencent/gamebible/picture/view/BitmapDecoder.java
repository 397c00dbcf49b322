package com.tencent.gamebible.picture.view;

import android.graphics.Bitmap;

import com.tencent.component.utils.BitmapUtils;

/**
 * Decodes a picture file no larger than a given size (large, medium and small presets, or a size of
 * its own), sampling it down on the way.
 */
public class BitmapDecoder {

    static final int LARGE = 1280;
    static final int MEDIUM = 800;
    static final int SMALL = 480;

    public static Bitmap decodeLarge(String path) {
        return decodeScaled(path, LARGE, LARGE, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeMedium(String path) {
        return decodeScaled(path, MEDIUM, MEDIUM, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeSmall(String path) {
        return decodeScaled(path, SMALL, SMALL, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeSized(String path, int height, int width) {
        return decodeScaled(path, width, height, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap decodeScaled(String path, int width, int height, Bitmap.Config config) {
        return BitmapUtils.decodeSampledBitmap(path, width, height, config);
    }
}
