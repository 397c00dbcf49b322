/*
 * Routes taps on the quiz home screen's start view to the activity's startAnswer. The debouncing
 * base class filters rapid repeated clicks, so one burst starts the quiz once.
 */
package com.tencent.gamebible.answer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartAnswerClickListener
        extends DebouncingOnClickListener {
    final AnswerHomeActivtiy$$ViewBinder binder;
    final AnswerHomeActivtiy activity;

    StartAnswerClickListener(AnswerHomeActivtiy$$ViewBinder binder, AnswerHomeActivtiy activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.startAnswer();
    }
}
