/*
 * Runnable that sets a loaded bitmap on the photo view of the holder reached through the load
 * callback. PictureLoadCallback posts it to the activity handler.
 */
package com.tencent.gamebible.pictext;

import android.graphics.Bitmap;

class ShowBitmapTask implements Runnable {
    final PictureLoadCallback loader;
    final Bitmap bitmap;

    ShowBitmapTask(PictureLoadCallback loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.holder.photoView.setImageBitmap(bitmap);
    }
}
