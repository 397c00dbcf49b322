/*
 * Butter Knife binder that finds a SearchBar's two required child views by id and casts them into
 * its text and logo fields. findRequiredView reports the quoted field name if a view is absent.
 */
package com.tencent.gamebible.search.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class SearchBar$$ViewBinder<T extends SearchBar> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
      target.mSearchText = finder.castView((View)finder.findRequiredView(source, R.id.o3, "field 'mSearchText'"), R.id.o3, "field 'mSearchText'");
      target.mSearchLogo = finder.castView((View)finder.findRequiredView(source, R.id.ace, "field 'mSearchLogo'"), R.id.ace, "field 'mSearchLogo'");
    }
  }
