package com.tencent.gamebible.sticker.decals.down;

/**
 * Starts the progress animation of a CircleProgressBar.
 */
class AnimationStarter implements Runnable {
    /**
     * Run through postDelayed, so the animator starts on the view's thread after the delay.
     */
    final CircleProgressBar bar;

    AnimationStarter(final CircleProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void run() {
        bar.animator.start();
    }
}
