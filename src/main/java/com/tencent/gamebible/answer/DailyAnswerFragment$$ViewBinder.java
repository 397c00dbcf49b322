/*
 * Binds DailyAnswerFragment's countdown text, progress view and question view by id from the
 * inflated content view; each is required, so a missing id makes findRequiredView throw. It also
 * routes clicks on the ep view to exit() through a DebouncingOnClickListener, which ignores repeat
 * taps until it re-enables itself.
 */
package com.tencent.gamebible.answer;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class DailyAnswerFragment$$ViewBinder<T extends DailyAnswerFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ud, "field 'countDownView'");
    target.countDownView = finder.castView(view, R.id.ud, "field 'countDownView'");
    view = finder.findRequiredView(source, R.id.ue, "field 'progressView'");
    target.progressView = finder.castView(view, R.id.ue, "field 'progressView'");
    view = finder.findRequiredView(source, R.id.uf, "field 'questionView'");
    target.questionView = finder.castView(view, R.id.uf, "field 'questionView'");
    // The exit view gets only a click handler and no field.
    view = finder.findRequiredView(source, R.id.ep, "method 'exit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.exit();
      }
    });
  }
}
