/*
 * Run on the UI thread when no usable cached splash exists; it tells the callback that the check
 * completed without data.
 */
package com.tencent.gamebible.channel.pk.splash;

class SplashNoCacheRunnable implements Runnable {
    final SplashCheckRunnable task;

    SplashNoCacheRunnable(SplashCheckRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.onComplete();
    }
}
