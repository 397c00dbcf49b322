/*
 * ButterKnife binder for ModifyNicknameActivity. It finds the required view R.id.a62 in the source
 * and assigns it to mEditText.
 */
package com.tencent.gamebible.personalcenter.userinfo;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.widget.LimitedEditText;

public class ModifyNicknameActivity$$ViewBinder<T extends ModifyNicknameActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.a62, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.a62, "field 'mEditText'");
  }
}
