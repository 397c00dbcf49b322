/*
 * A Butter Knife binder that fills the four @Bind fields of the question row holder from the row's
 * views, failing with the field's name if any id is absent.
 */
package com.tencent.gamebible.quora.feed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class QaAdapter$QAQuestionViewHolder$$ViewBinder<T extends QaAdapter.QAQuestionViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.om, "field 'root'");
    // root stays a plain View; it is the view that QaQuestionClickListener is attached to.
    target.root = view;
    view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.a1h, "field 'tvAnswerCount'");
    target.tvAnswerCount = finder.castView(view, R.id.a1h, "field 'tvAnswerCount'");
    view = finder.findRequiredView(source, R.id.a1i, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.a1i, "field 'tvFollowCount'");
  }
}
