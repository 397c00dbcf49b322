/*
 * Butterknife binder that PunchCardDialog's ButterKnife.bind(this) uses to fill the dialog's six
 * @Bind fields from its content. Each lookup goes through findRequiredView, which fails with a
 * message naming the field if the id is absent, so binding must come after setContentView.
 */
package com.tencent.gamebible.channel.punch;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PunchCardDialog$$ViewBinder<T extends com.tencent.gamebible.channel.punch.PunchCardDialog> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.te, "field 'mCancleBtn'");
    target.mCancleBtn = (View) view;
    view = finder.findRequiredView(source, R.id.th, "field 'mPunchBtn'");
    target.mPunchBtn = (View) view;
    view = finder.findRequiredView(source, R.id.no, "field 'mEditTex'");
    // castView converts the view to the field's declared type (EditText, TextView or ProgressBar),
    // while the two buttons are stored as plain View and need no cast.
    target.mEditTex = finder.castView(view, R.id.no, "field 'mEditTex'");
    view = finder.findRequiredView(source, R.id.td, "field 'mUnitTxt'");
    target.mUnitTxt = finder.castView(view, R.id.td, "field 'mUnitTxt'");
    view = finder.findRequiredView(source, R.id.oe, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.oe, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.tg, "field 'mPunchLimitTip'");
    target.mPunchLimitTip = finder.castView(view, R.id.tg, "field 'mPunchLimitTip'");
  }
}
