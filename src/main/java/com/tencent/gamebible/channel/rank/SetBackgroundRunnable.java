/*
 * Paints a loaded bitmap as the background of the view with id it inside the header view held by
 * the callback. BackgroundImageCallback posts it to the UI thread, and it casts that view to
 * AsyncImageView.
 */
package com.tencent.gamebible.channel.rank;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

class SetBackgroundRunnable implements Runnable {

  final BackgroundImageCallback callback;
  final Bitmap bitmap;

  SetBackgroundRunnable(BackgroundImageCallback callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    ((AsyncImageView) (callback.view.findViewById(R.id.it))).setBackgroundDrawable(new BitmapDrawable(bitmap));
  }
}
