/*
 * Fills RelatedMasterView's title, more-link and container fields from the source view, using the
 * same find-then-cast pattern. The container set here is the view that initView later gives the
 * click listener. If any id is missing, ButterKnife's findRequiredView fails and its error names
 * the field.
 */
package com.tencent.gamebible.master;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class RelatedMasterView$$ViewBinder<T extends RelatedMasterView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ajd, "field 'mTitleName'");
    target.mTitleName = finder.castView(view, R.id.ajd, "field 'mTitleName'");
    view = finder.findRequiredView(source, R.id.ajf, "field 'mGoMore'");
    target.mGoMore = finder.castView(view, R.id.ajf, "field 'mGoMore'");
    view = finder.findRequiredView(source, R.id.f5, "field 'mContaioner'");
    target.mContaioner = finder.castView(view, R.id.f5, "field 'mContaioner'");
  }
}
