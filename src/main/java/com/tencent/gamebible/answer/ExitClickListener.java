/*
 * Routes taps on the daily quiz screen's exit view to the fragment's exit method. The debouncing
 * base class filters rapid repeated clicks so one burst of taps does not exit twice.
 */
package com.tencent.gamebible.answer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExitClickListener
        extends DebouncingOnClickListener {
    final DailyAnswerFragment$$ViewBinder binder;
    final DailyAnswerFragment fragment;

    ExitClickListener(DailyAnswerFragment$$ViewBinder binder, DailyAnswerFragment fragment) {

        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p0) {
        fragment.exit();
    }
}
