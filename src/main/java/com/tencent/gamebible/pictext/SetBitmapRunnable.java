/*
 * Sets a loaded bitmap on the PhotoView of the ImageLoadRunnable that requested it.
 * ImageLoadCallback posts it to the activity's handler.
 */
package com.tencent.gamebible.pictext;

import android.graphics.Bitmap;

class SetBitmapRunnable implements Runnable {
    final ImageLoadCallback callback;
    final Bitmap bitmap;

    SetBitmapRunnable(ImageLoadCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.loader.photoView.setImageBitmap(bitmap);
    }
}
