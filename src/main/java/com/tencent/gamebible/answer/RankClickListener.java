/*
 * Routes taps on the quiz home screen's rank view to the activity's gotoRank. The debouncing base
 * class filters rapid repeated clicks.
 */
package com.tencent.gamebible.answer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RankClickListener
        extends DebouncingOnClickListener {
    final AnswerHomeActivtiy$$ViewBinder binder;
    final AnswerHomeActivtiy activity;

    RankClickListener(AnswerHomeActivtiy$$ViewBinder binder, AnswerHomeActivtiy activity) {

        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.gotoRank();
    }
}
