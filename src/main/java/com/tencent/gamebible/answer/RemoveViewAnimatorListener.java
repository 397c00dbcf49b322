/*
 * Removes the list view's score popup from the root view once the animation ends. The root view
 * must be a ViewGroup for the cast to succeed.
 */
package com.tencent.gamebible.answer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class RemoveViewAnimatorListener extends AnimatorListenerAdapter{
    final ChoiceListView listView;

    RemoveViewAnimatorListener(ChoiceListView listView) {
        this.listView = listView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((ViewGroup)listView.getRootView()).removeView(listView.scorePopup);
    }

}
