/*
 * Binds the avatar, name and publish time views of an AnswerUserInfoVH, looked up by view id.
 */
package com.tencent.gamebible.quora.answerdetail;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class VH$AnswerUserInfoVH$$ViewBinder<T extends VH.AnswerUserInfoVH> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing from the layout and puts the quoted field name
    // into its error; castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.a1m, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.a1m, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.ny, "field 'name'");
    target.name = finder.castView(view, R.id.ny, "field 'name'");
    view = finder.findRequiredView(source, R.id.qh, "field 'publichTime'");
    target.publichTime = finder.castView(view, R.id.qh, "field 'publichTime'");
  }
}
