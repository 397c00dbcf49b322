/*
 * Makes the history list visible and animates it in, after HistoryController posts it with a 50 ms
 * delay from onCreate2. Over 200 ms, the list rises from a fifth of its height below its place
 * while fading from transparent to opaque. For example, a list 800 px tall starts 160 px down.
 */
package com.tencent.gamebible.search.modules.history;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class ShowHistoryAnimationTask implements Runnable {
    final HistoryController controller;

    ShowHistoryAnimationTask(HistoryController historyController) {
        this.controller = historyController;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A null list is skipped, so no animation runs.
        if (this.controller.listView != null) {
            this.controller.listView.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(this.controller.listView, "translationY", this.controller.listView.getHeight() / 5.0f, 0.0f);
            ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(this.controller.listView, "alpha", 0.0f, 1.0f);
            animatorSet.play(ofFloat).with(ofFloat2);
            animatorSet.setDuration(200L);
            animatorSet.start();
        }
    }
}
