package com.tencent.gamebible.pictext;

import android.graphics.Bitmap;

import com.tencent.component.ui.widget.image.ImageLoader;

import unnamed.ConditionalLog;

class PictureLoadCallback implements ImageLoader.ImageLoadListener{
    final ImageLoadRunnable2 holder;

    PictureLoadCallback(ImageLoadRunnable2 holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        ConditionalLog.debug(ViewImageActivity2.TAG, "onImageLoaded:" + holder.picture.path);
        // The bitmap is set from a posted task rather than here, so the view update runs on
        // the activity handler's thread.
        holder.holder.activity.handler.post(new ShowBitmapTask(this, bitmap));
    }

    @Override
    public void onImageLoadFailed() {

    }
}
