/*
 * Slides the search bar's input field and logo from the given start X offsets to the translations
 * they have when this runs, and shrinks the input layout's horizontal scale from 1.2 to 1. All
 * three animations play together for 200 ms. SearchBarView.animateInputFrom posts it after 50 ms.
 */
package com.tencent.gamebible.search.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

class AnimateInputRunnable implements Runnable {

    final SearchBarView searchBarView;
    final float startX;
    final float logoStartX;

    AnimateInputRunnable(SearchBarView searchBarView, float startX, float logoStartX) {
        this.searchBarView = searchBarView;
        this.startX = startX;
        this.logoStartX = logoStartX;
    }

    @Override
    public void run() {
        AnimatorSet set = new AnimatorSet();
        // These are read when the runnable runs and become the end points, so each view finishes
        // where its current translation puts it.
        float x = searchBarView.inputArea.getTranslationX();
        float logox = searchBarView.searchLogo.getTranslationX();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(searchBarView.inputArea, "translationX", startX, x);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(searchBarView.searchLogo, "translationX", logoStartX, logox);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(searchBarView.inputLayout, "scaleX", 1.2f, 1f);
        searchBarView.inputLayout.setPivotX(searchBarView.inputLayout.getTranslationX());
        set.play(animator1).with(animator3).with(animator2);
        set.setDuration(200);
        set.start();
    }
}
