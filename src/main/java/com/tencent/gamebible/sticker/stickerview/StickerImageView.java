/*
 * Builds a picture sticker's bitmap by decoding the file at params.filePath and returns null when
 * no path is set; getType reports 0.
 */
package com.tencent.gamebible.sticker.stickerview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture sticker: the decal's png file.
 */
public class StickerImageView extends BaseStickerView {

    public StickerImageView(Context context, StickerParams params) {
        super(context, params);
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    protected Bitmap createBitmap() {
        return params.filePath != null ? BitmapFactory.decodeFile(params.filePath) : null;
    }
}
