/*
 * Handles the result of a header image load started by the rank controller. When a bitmap arrives,
 * it posts a SetBackgroundRunnable to the UI thread so the bitmap is painted behind the given
 * view. A null bitmap or a failed load changes nothing.
 */
package com.tencent.gamebible.channel.rank;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.component.ui.widget.image.ImageLoader;
import com.tencent.component.utils.thread.ThreadPool;

class BackgroundImageCallback implements ImageLoader.ImageLoadListener {

  final ChannelRankViewController controller;
  final View view;

  BackgroundImageCallback(ChannelRankViewController controller, View view) {
    this.controller = controller;
    this.view = view;
  }

  @Override
  public void onImageLoaded(final Bitmap bitmap) {
    if (bitmap != null) {
      // The view is only changed inside the posted runnable, so it is always touched on the UI
      // thread whatever thread delivers this callback.
      ThreadPool.runOnUiThread(new SetBackgroundRunnable(this, bitmap));
    }
  }

  @Override
  public void onImageLoadFailed() {

  }
}
