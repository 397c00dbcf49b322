/*
 * Animates a container's height between two pixel values; expand and close differ only in their
 * log text. Each call builds a fresh ValueAnimator and attaches a HeightUpdateListener, which
 * writes every frame's value into the container's layout height. For example, expand(0, 300) grows
 * the container from 0 to 300.
 */
package com.tencent.gamebible.channel.pk;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import unnamed.ConditionalLog;

public class PKTaskAnimator {
    static final String TAG = PKTaskAnimator.class.getSimpleName();

    /**
     * Holds the most recently started animator. HeightUpdateListener reads the frame value through
     * this field.
     */
    ValueAnimator animator = null;
    ViewGroup container = null;

    public PKTaskAnimator(ViewGroup v) {
        container = v;
    }

    public void expand(int startPos, int targetPos) {
        ConditionalLog.debug(TAG, String.format("expand from:%1$s, to:%2$s", startPos, targetPos));
        startAnimation(startPos, targetPos);
    }

    public void close(int startPos, int targetPos) {
        ConditionalLog.debug(TAG, String.format("close from:%1$s, to:%2$s", startPos, targetPos));
        startAnimation(startPos, targetPos);
    }

    private void startAnimation(final int startPos, final int targetPos) {
        animator = ValueAnimator.ofInt(startPos, targetPos);
        addUpdateListener();
        animator.start();

        ConditionalLog.debug(TAG, "startAnimation");
    }

    private void addUpdateListener() {
        if (animator != null) {
            animator.addUpdateListener(new HeightUpdateListener(this));
        }
    }
}
