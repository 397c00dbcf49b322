/*
 * Makes the input and logo visible, focuses the input, and fades the whole SearchBarView from
 * fully transparent to opaque over 200 ms. It is run 50 ms after showInputWithAnimation.
 */
package com.tencent.gamebible.search.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

class ShowInputRunnable implements Runnable {

    final SearchBarView searchBarView;

    ShowInputRunnable(SearchBarView searchBarView) {
        this.searchBarView = searchBarView;
    }

    @Override
    public void run() {
        searchBarView.inputArea.setVisibility(View.VISIBLE);
        searchBarView.searchLogo.setVisibility(View.VISIBLE);
        searchBarView.inputArea.requestFocus();

        AnimatorSet set = new AnimatorSet();
        // The fade targets the container, so every child, including the buttons, fades in
        // together.
        ObjectAnimator a1 = ObjectAnimator.ofFloat(searchBarView, "alpha", 0f, 1f);
        set.play(a1);
        set.setDuration(200);
        set.start();
    }
}
