/*
 * Receives the result of an ImageLoader bitmap load. On success it hands the bitmap and the image
 * URL to PictureSaveHelper.saveAndNotify, and a failed load is silently ignored.
 */
package com.tencent.gamebible.picture.view;

import android.graphics.Bitmap;

import com.tencent.component.ui.widget.image.ImageLoader;

/**
 * 把加载到图片保存到本地
 */
final class BitmapLoadCallback implements ImageLoader.ImageLoadListener {
    final String path;

    BitmapLoadCallback(String path) {
        this.path = path;
    }

    @Override
    public void onImageLoadFailed() {

    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        PictureSaveHelper.saveAndNotify(bitmap, path);
    }
}
