/*
 * Resizes an answer image row once its image has loaded, so the picture spans the screen width
 * minus the view's horizontal padding while keeping its aspect ratio.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.graphics.drawable.Drawable;

import com.tencent.component.utils.InputMethodUtils;

import unnamed.AsyncImageHolder;

class ImageLoadListener implements AsyncImageHolder.AsyncImageListener {
    VH.ImageVH holder;

    ImageLoadListener(VH.ImageVH holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadStart(AsyncImageHolder holder) {

    }

    @Override
    public void onLoadSuccess(AsyncImageHolder holder) {
        Drawable drawable = this.holder.imageView.getDrawable();
        if (drawable != null) {
            // Height scales with width: a 1000x500 image on a 1080-pixel screen with 20 pixels of
            // padding on each side gets 1040 * 500 / 1000 = 520 pixels, and integer division
            // truncates any fraction.
            int width = InputMethodUtils.getScreenWidth(this.holder.imageView.getContext())
                    - this.holder.imageView.getPaddingLeft() - this.holder.imageView.getPaddingRight();
            this.holder.imageView.getLayoutParams().height = width * drawable.getIntrinsicHeight()
                    / drawable.getIntrinsicWidth();
        }
    }

    @Override
    public void onLoadFail(AsyncImageHolder holder) {

    }
}
