/*
 * Fills MasterView's two fields from the source view. ButterKnife's findRequiredView looks up each
 * id and fails when it is absent, and the string names the field in that error. castView then
 * casts the view to the field's type.
 */
package com.tencent.gamebible.master;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class MasterView$$ViewBinder<T extends MasterView> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.aj1, "field 'mMasterLable'");
    target.mMasterLable = finder.castView(view, R.id.aj1, "field 'mMasterLable'");
    view = finder.findRequiredView(source, R.id.aj0, "field 'mMasterFace'");
    target.mMasterFace = finder.castView(view, R.id.aj0, "field 'mMasterFace'");
  }
}
