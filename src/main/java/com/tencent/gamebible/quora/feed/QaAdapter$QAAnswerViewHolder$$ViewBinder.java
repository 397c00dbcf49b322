/*
 * A Butter Knife binder for the answer row holder: it looks up each view that the holder declares
 * with @Bind and stores it in the matching field, casting it to that field's type.
 */
package com.tencent.gamebible.quora.feed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class QaAdapter$QAAnswerViewHolder$$ViewBinder<T extends QaAdapter.QAAnswerViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the row, and the quoted text names the
    // field in that error, so every id listed here must exist in the answer row layout.
    view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.a1d, "field 'answerContainer'");
    // answerContainer is declared as a plain View, so it is stored without a cast.
    target.answerContainer = view;
    view = finder.findRequiredView(source, R.id.a1e, "field 'tvAnswerContent'");
    target.tvAnswerContent = finder.castView(view, R.id.a1e, "field 'tvAnswerContent'");
    view = finder.findRequiredView(source, R.id.a0v, "field 'ivImg'");
    target.ivImg = finder.castView(view, R.id.a0v, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.zk, "field 'ivAnswerUserIcon'");
    target.ivAnswerUserIcon = finder.castView(view, R.id.zk, "field 'ivAnswerUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_answer_user_name, "field 'tvAnswerUserName'");
    target.tvAnswerUserName = finder.castView(view, R.id.tv_answer_user_name, "field 'tvAnswerUserName'");
    view = finder.findRequiredView(source, R.id.a1f, "field 'tvIsOwnerPraised'");
    target.tvIsOwnerPraised = finder.castView(view, R.id.a1f, "field 'tvIsOwnerPraised'");
    view = finder.findRequiredView(source, R.id.a1g, "field 'tvPraiseNum'");
    target.tvPraiseNum = finder.castView(view, R.id.a1g, "field 'tvPraiseNum'");
  }
}
