/*
 * Binds the five @Bind fields of ModifyPunchLimitDialog by view id; ButterKnife.bind(this) in the
 * dialog constructor finds and uses this class. findRequiredView fails, naming the quoted field,
 * if a view is absent. castView converts the three typed fields to their declared types, while the
 * two buttons stay plain View.
 */
package com.tencent.gamebible.channel.infopage;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ModifyPunchLimitDialog$$ViewBinder<T extends com.tencent.gamebible.channel.infopage.ModifyPunchLimitDialog> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.te, "field 'mCancleBtn'");
    target.mCancleBtn = view;
    view = finder.findRequiredView(source, R.id.tf, "field 'mModifyBtn'");
    target.mModifyBtn = view;
    view = finder.findRequiredView(source, R.id.no, "field 'mEditTex'");
    // The quoted field name is only used in the failure message when the found view has the wrong
    // type.
    target.mEditTex = finder.castView(view, R.id.no, "field 'mEditTex'");
    view = finder.findRequiredView(source, R.id.td, "field 'mUnitTxt'");
    target.mUnitTxt = finder.castView(view, R.id.td, "field 'mUnitTxt'");
    view = finder.findRequiredView(source, R.id.oe, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.oe, "field 'mProgressBar'");
  }
}
