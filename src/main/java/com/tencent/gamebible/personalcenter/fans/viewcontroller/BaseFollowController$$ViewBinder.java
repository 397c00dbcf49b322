/*
 * Binds the empty-state text and image from the inflated empty view into mEmptyText and
 * mEmptyImage. It runs from buildView's ButterKnife.bind(this, emptyView), so both fields stay
 * null until buildView has run, and a layout missing either id fails in findRequiredView.
 */
package com.tencent.gamebible.personalcenter.fans.viewcontroller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

// Generated code from Butter Knife. Do not modify!
public class BaseFollowController$$ViewBinder<T extends BaseFollowController> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tq, "field 'mEmptyText'");
    target.mEmptyText = (TextView) finder.castView(view, R.id.tq, "field 'mEmptyText'");
    view = (View) finder.findRequiredView(source, R.id.tp, "field 'mEmptyImage'");
    target.mEmptyImage = (ImageView) finder.castView(view, R.id.tp, "field 'mEmptyImage'");
  }
}
