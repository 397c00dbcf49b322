/*
 * Binds a MedalDialog's fields from layout ids: each view is looked up as required and cast into
 * its field. The three buttons also get listeners that call back into MedalDialog.onClick.
 */
package com.tencent.gamebible.medal.dialog;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class MedalDialog$$ViewBinder<T extends MedalDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id bound
    // here must exist in the dialog's layout.
    view = finder.findRequiredView(source, R.id.a5t, "field 'mMedalHeadImg'");
    target.mMedalHeadImg = finder.castView(view, R.id.a5t, "field 'mMedalHeadImg'");
    view = finder.findRequiredView(source, R.id.a5u, "field 'medalView'");
    target.medalView = finder.castView(view, R.id.a5u, "field 'medalView'");
    view = finder.findRequiredView(source, R.id.a5v, "field 'mMedalDscTxt'");
    target.mMedalDscTxt = finder.castView(view, R.id.a5v, "field 'mMedalDscTxt'");
    // The listener ids must match the switch in MedalDialog.onClick, where a5w and a5y wear the
    // medal and a5x reports unwear.
    view = finder.findRequiredView(source, R.id.a5w, "field 'mLeftMedalBtn' and method 'onClick'");
    target.mLeftMedalBtn = finder.castView(view, R.id.a5w, "field 'mLeftMedalBtn'");
    view.setOnClickListener(
      new LeftButtonClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.a5y, "field 'mCenterMedalBtn' and method 'onClick'");
    target.mCenterMedalBtn = finder.castView(view, R.id.a5y, "field 'mCenterMedalBtn'");
    view.setOnClickListener(
      new CenterButtonClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.a5x, "field 'mRightMedalBtn' and method 'onClick'");
    target.mRightMedalBtn = finder.castView(view, R.id.a5x, "field 'mRightMedalBtn'");
    view.setOnClickListener(
      new RightButtonClickListener(this, target)
    );
  }
}
