/*
 * Shows a loaded bitmap on the callback's view by wrapping it in a BitmapDrawable built with the
 * application's resources.
 */
package com.tencent.gamebible.sticker.decals.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.component.ComponentContext;

class BitmapDisplayTask implements Runnable {
    final BubbleBitmapCallback owner;
    final Bitmap bitmap;

    BitmapDisplayTask(BubbleBitmapCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // BubbleBitmapCallback posts this task through the view, so the drawable swap runs on the
        // view's UI thread.
        owner.view.setImageDrawable(new BitmapDrawable(ComponentContext.getContext().getResources(), bitmap));
    }
}
