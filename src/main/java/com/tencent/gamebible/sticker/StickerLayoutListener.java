/*
 * One-shot global layout listener: on the first layout of the fragment's container it removes
 * itself, using the older method name before Jelly Bean, stores the measured height and starts the
 * bitmap load, so decoding knows the container height.
 */
package com.tencent.gamebible.sticker;

import android.os.Build;
import android.view.ViewTreeObserver;

class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final StickerFragment fragment;

    StickerLayoutListener(StickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            fragment.container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        } else {
            fragment.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }

        fragment.containerHeight = fragment.container.getMeasuredHeight();

        fragment.loadBitmap();
    }
}
