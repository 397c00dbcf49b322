/*
 * Runs on the supplied looper, and when a message whose what is 80 arrives it closes the splash
 * view as if its vClose button had been tapped.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class SplashCloseHandler extends Handler {

  final SplashOpertionView view;

  SplashCloseHandler(SplashOpertionView view, Looper looper) {
    super(looper);
    this.view = view;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what == 80) {
      view.onCloseClick(view.vClose);
    }
  }
}
