/*
 * Only logs when the splash video's MediaPlayer finishes preparing, without starting playback or
 * touching the stored view.
 */
package com.tencent.gamebible.channel.pk.splash;

import android.media.MediaPlayer;

import unnamed.Logger2;

class SplashVideoPreparedListener implements MediaPlayer.OnPreparedListener {

  final SplashOpertionView view;

  SplashVideoPreparedListener(SplashOpertionView view) {
    this.view = view;
  }

  @Override
  public void onPrepared(MediaPlayer player) {
    Logger2.log(new Object[]{".onPrepared"});
  }
}
