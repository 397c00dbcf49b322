/*
 * Returns false for every MediaPlayer error, which reports the error as not handled by this
 * listener.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.media.MediaPlayer;

class SplashVideoErrorListener implements MediaPlayer.OnErrorListener {
  final SplashOpertionView view;

  SplashVideoErrorListener(SplashOpertionView view) {
    this.view = view;
  }

  @Override
  public boolean onError(MediaPlayer player, int what, int extra) {

    return false;
  }
}
