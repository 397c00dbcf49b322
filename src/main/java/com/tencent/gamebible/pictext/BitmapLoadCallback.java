/*
 * Wraps a bitmap delivered by ImageLoader in a BitmapDrawable made with the activity's resources,
 * then hands it and the url it was requested for to the adapter's saveDrawable.
 */
package com.tencent.gamebible.pictext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.component.ui.widget.image.ImageLoader;

class BitmapLoadCallback implements ImageLoader.ImageLoadListener {
    final ViewImageActivity.PhotoPagerAdapter holder;
    final String url;

    BitmapLoadCallback(ViewImageActivity.PhotoPagerAdapter holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void onImageLoaded(Bitmap success) {
        // The Resources-based constructor gives the drawable the display density of the activity.
        BitmapDrawable drawable = new BitmapDrawable(holder.activity.getResources(), success);
        holder.saveDrawable(drawable, url);
    }

    /**
     * A failed load is ignored, so saveDrawable is not called for this url.
     */
    @Override
    public void onImageLoadFailed() {
    }
}
