/*
 * Thin wrappers around BitmapFactory's file and byte-array decoding that create a default Options
 * object when the caller passes null; decodeFileBounds fills only the size fields of the caller's
 * options.
 */
package com.tencent.component.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

    public static Bitmap decodeFile(String filename, BitmapFactory.Options opts) {
        if (opts == null) {
            opts = new BitmapFactory.Options();
        }
        return BitmapFactory.decodeFile(filename, opts);
    }

    public static void decodeFileBounds(String path, BitmapFactory.Options options) {
        Preconditions.checkArgument(options != null);
        // A bounds-only pass fills outWidth and outHeight without allocating pixels; clearing the
        // flag afterwards lets the same options drive a real decode next.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
    }

    public static Bitmap decodeByteArray(byte[] data, int offset, int length, BitmapFactory.Options opts) {
        if (opts == null) {
            opts = new BitmapFactory.Options();
        }
        return BitmapFactory.decodeByteArray(data, offset, length, opts);
    }
}
