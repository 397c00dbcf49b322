/*
 * Binds the about screen's views onto an AboutActivity target from a source view tree. Each lookup
 * uses findRequiredView, which fails with the given description if the id is absent, then castView
 * assigns the field; three ids also get a click listener built from this binder and the target.
 */
package com.tencent.gamebible.personalcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.e_, "field 'aboutLogo'");
    target.aboutLogo = finder.castView(view, R.id.e_, "field 'aboutLogo'");
    view = finder.findRequiredView(source, R.id.ea, "field 'aboutAppName'");
    target.aboutAppName = finder.castView(view, R.id.ea, "field 'aboutAppName'");
    view = finder.findRequiredView(source, R.id.eb, "field 'aboutVersionName'");
    target.aboutVersionName = finder.castView(view, R.id.eb, "field 'aboutVersionName'");
    // The description names both the field and onClick because this view gets a field assignment
    // and a listener; the string only feeds the failure message.
    view = finder.findRequiredView(source, R.id.ee, "field 'gamehallAboutVisgov' and method 'onClick'");
    target.gamehallAboutVisgov = finder.castView(view, R.id.ee, "field 'gamehallAboutVisgov'");
    view.setOnClickListener(new AboutClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ef, "field 'lawDecleartionView' and method 'onClick'");
    target.lawDecleartionView = finder.castView(view, R.id.ef, "field 'lawDecleartionView'");
    view.setOnClickListener(new AboutBinderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.ed, "field 'checkUpdateRedPoint'");
    target.checkUpdateRedPoint = finder.castView(view, R.id.ed, "field 'checkUpdateRedPoint'");
    // This id is bound only for its click listener; no field receives it.
    view = finder.findRequiredView(source, R.id.ec, "method 'onClick'");
    view.setOnClickListener(new AboutViewClickListener(this, target));
  }
}
