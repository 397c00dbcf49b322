/*
 * ButterKnife binder that looks up a HintDialog's close, title and content views by id and assigns
 * them to its fields. Each lookup is required, so a layout missing any of the three ids fails at
 * bind time with a message naming the field.
 */
package com.tencent.gamebible.app.base.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class HintDialog$$ViewBinder<T extends HintDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.t3, "field 'vClose'");
    target.vClose = finder.castView(view, R.id.t3, "field 'vClose'");
    view = finder.findRequiredView(source, R.id.t4, "field 'vTitle'");
    target.vTitle = finder.castView(view, R.id.t4, "field 'vTitle'");
    view = finder.findRequiredView(source, R.id.t5, "field 'vContent'");
    target.vContent = finder.castView(view, R.id.t5, "field 'vContent'");
  }
}
