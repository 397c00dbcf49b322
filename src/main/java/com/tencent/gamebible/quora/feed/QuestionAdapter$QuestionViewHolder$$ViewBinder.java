/*
 * A Butter Knife binder that fills the three @Bind fields of QuestionViewHolder, throwing with the
 * field's name if a view id is absent from the row.
 */
package com.tencent.gamebible.quora.feed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class QuestionAdapter$QuestionViewHolder$$ViewBinder<T extends QuestionAdapter.QuestionViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.om, "field 'root'");
    // root is kept as a plain View; it is the view that QuestionClickListener is attached to.
    target.root = view;
    view = finder.findRequiredView(source, R.id.a1h, "field 'tvAnswerCount'");
    target.tvAnswerCount = finder.castView(view, R.id.a1h, "field 'tvAnswerCount'");
    view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
  }
}
