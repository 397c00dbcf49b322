package com.tencent.gamebible.channel.pk.splash;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The PK splash countdown: when its message fires, the splash closes as if close were tapped.
 */
class SplashPKHandler extends Handler {
  final SplashPKView view;

  SplashPKHandler(SplashPKView view, Looper looper) {
    super(looper);
    this.view = view;
  }

  @Override
  public void handleMessage(Message message) {
    super.handleMessage(message);
    if (message.what == view.autoCloseWhat) {
      view.onCloseClick(view.vClose);
    }
  }
}
