/*
 * Binds BaseQuestionView's question text, thumbnail image and choice list fields by id through
 * ButterKnife's Finder. All three views are required, so findRequiredView throws if the inflated
 * layout lacks any of them. No click listeners are registered here.
 */
package com.tencent.gamebible.answer;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class BaseQuestionView$$ViewBinder<T extends BaseQuestionView> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a50, "field 'questionContent'");
    target.questionContent = finder.castView(view, R.id.a50, "field 'questionContent'");
    view = finder.findRequiredView(source, R.id.a51, "field 'question_thumb'");
    target.question_thumb = finder.castView(view, R.id.a51, "field 'question_thumb'");
    view = finder.findRequiredView(source, R.id.a52, "field 'choiceView'");
    target.choiceView = finder.castView(view, R.id.a52, "field 'choiceView'");
  }
}
