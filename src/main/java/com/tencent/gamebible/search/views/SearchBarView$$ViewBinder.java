/*
 * Butter Knife binder that fills the six view fields of a SearchBarView by id. Each lookup is
 * required and fails with the quoted field name if the view is absent.
 */
package com.tencent.gamebible.search.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class SearchBarView$$ViewBinder<T extends SearchBarView> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
      target.searchLogo = finder.castView((View)finder.findRequiredView(source, R.id.ace, "field 'searchLogo'"), R.id.ace, "field 'searchLogo'");
      target.inputArea = finder.castView((View)finder.findRequiredView(source, R.id.o3, "field 'inputArea'"), R.id.o3, "field 'inputArea'");
      // The four containers are assigned as plain View, while the logo and input above go through
      // castView to their field types.
      target.searchLayout = (View)finder.findRequiredView(source, R.id.ad5, "field 'searchLayout'");
      target.cancelLayout = (View)finder.findRequiredView(source, R.id.ad7, "field 'cancelLayout'");
      target.backLayout = (View)finder.findRequiredView(source, R.id.ad4, "field 'backLayout'");
      target.inputLayout = (View)finder.findRequiredView(source, R.id.acd, "field 'inputLayout'");
    }
  }
