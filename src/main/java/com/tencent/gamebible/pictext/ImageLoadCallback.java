/*
 * Takes a bitmap from ImageLoader for the runnable's picture and posts a SetBitmapRunnable to the
 * activity's handler, so the PhotoView is updated on that handler's thread.
 */
package com.tencent.gamebible.pictext;

import android.graphics.Bitmap;

import com.tencent.component.ui.widget.image.ImageLoader;

import unnamed.ConditionalLog;

class ImageLoadCallback implements ImageLoader.ImageLoadListener {
    final ImageLoadRunnable loader;

    ImageLoadCallback(ImageLoadRunnable loader) {
        this.loader = loader;
    }

    @Override
    public void onImageLoaded(Bitmap success) {
        ConditionalLog.debug(ViewImageActivity.TAG, "onImageLoaded:" + loader.picture.path);
        // Posting moves setImageBitmap off the loader's callback and onto the handler's queue.
        loader.holder.activity.handler.post(new SetBitmapRunnable(this, success));
    }

    /**
     * A failed load leaves the PhotoView as it was.
     */
    @Override
    public void onImageLoadFailed() {
    }
}
