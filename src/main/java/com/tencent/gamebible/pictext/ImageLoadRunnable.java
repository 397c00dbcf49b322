/*
 * Holds what one ViewImageActivity page needs to load its picture. run asks ImageLoader for
 * picture.path with the container's context, and the ImageLoadCallback it creates later reaches
 * photoView and holder through this runnable.
 */
package com.tencent.gamebible.pictext;

import android.view.ViewGroup;

import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamebible.global.bean.topic.Picture;

class ImageLoadRunnable implements Runnable {
    final ViewImageActivity.PhotoPagerAdapter holder;
    final ViewGroup container;
    final Picture picture;
    final PhotoView photoView;

    ImageLoadRunnable(ViewImageActivity.PhotoPagerAdapter holder, ViewGroup container, Picture picture, PhotoView photoView) {
        this.holder = holder;
        this.container = container;
        this.picture = picture;
        this.photoView = photoView;
    }

    @Override
    public void run() {
        // The callback keeps this runnable, so its fields must still refer to the live page when
        // the bitmap arrives.
        ImageLoader.loadBitmap(container.getContext(),
                picture.path, new ImageLoadCallback(this));
    }
}
