/*
 * Holds what one ViewImageActivity2 page needs to load its picture. run requests picture.path from
 * ImageLoader with the container's context and gives the result to a PictureLoadCallback built
 * from this runnable.
 */
package com.tencent.gamebible.pictext;

import android.view.ViewGroup;

import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.ui.widget.photoview.PhotoView;
import com.tencent.gamebible.global.bean.topic.Picture;

class ImageLoadRunnable2 implements Runnable {
    final ViewImageActivity2.PictureAdapter holder;
    final ViewGroup container;
    final Picture picture;
    final PhotoView photoView;

    ImageLoadRunnable2(ViewImageActivity2.PictureAdapter holder, ViewGroup container, Picture picture, PhotoView photoView) {
        this.holder = holder;
        this.container = container;
        this.picture = picture;
        this.photoView = photoView;
    }

    @Override
    public void run() {
        // Building the runnable loads nothing; the request starts only when run is invoked.
        ImageLoader.loadBitmap(container.getContext(),
                picture.path, new PictureLoadCallback(this));
    }
}
