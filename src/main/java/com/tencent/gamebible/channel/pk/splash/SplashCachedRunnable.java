/*
 * Run on the UI thread when a finished cached splash exists; it hands that record to the check
 * task's callback as data.
 */
package com.tencent.gamebible.channel.pk.splash;

class SplashCachedRunnable implements Runnable {
    final SplashCheckRunnable task;

    final SplashOpertion opertion;

    SplashCachedRunnable(SplashCheckRunnable task, SplashOpertion opertion) {
        this.task = task;
        this.opertion = opertion;
    }

    @Override
    public void run() {
        task.callback.onData(opertion);
    }
}
