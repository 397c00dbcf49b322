package com.tencent.gamebible.sticker;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * One picture for the sticker service: the picture file and how it was shown (decoded width,
 * screen width, page height, display scale), and the stickers on it. The service puts the result
 * back: imagePath becomes the composed file, with its width and height.
 */
public class StickerCreationData {
    public boolean hasStickers;
    public ArrayList<StickerInfo> stickers = new ArrayList<StickerInfo>();
    public String imagePath;
    public int bitmapWidth;
    public int maxWidth;
    public int containerHeight;
    public float scale = 1.0f;
    public int width;
    public int height;
    public Bitmap bitmap;
}
