/*
 * Binds the input controller's title text and edit field, both required, casting each to its
 * field's type.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class FilterInputViewController$$ViewBinder<T extends com.tencent.gamebible.channel.friends.filter.FilterInputViewController> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kq, "field 'cfInputTitle'");
    target.cfInputTitle = finder.castView(view, R.id.kq, "field 'cfInputTitle'");
    // The edit field is cast to ChatplugEditText, so the view at id kr must be that class or the
    // cast fails during binding.
    view = finder.findRequiredView(source, R.id.kr, "field 'cfInputEdit'");
    target.cfInputEdit = finder.castView(view, R.id.kr, "field 'cfInputEdit'");
  }
}
