/*
 * Receives a loaded bitmap and hands its display to the view's message queue through a
 * BitmapDisplayTask.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.graphics.Bitmap;

class BubbleBitmapCallback extends DecalsBubbleImageView.BitmapLoadCallback {

    final DecalsBubbleImageView view;

    BubbleBitmapCallback(DecalsBubbleImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Posting lets the loader deliver the bitmap from any thread.
        view.post(new BitmapDisplayTask(this, bitmap));
    }
}
