/*
 * Binds the six views that ChannelPKViewController's @Bind fields expect. Each view is looked up
 * by resource ID in the given source and cast to the field's declared type. All lookups are
 * required, so a layout that lacks any of these IDs fails at bind time rather than leaving a null
 * field.
 */
package com.tencent.gamebible.channel.pk;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

// Generated code from Butter Knife. Do not modify!
public class ChannelPKViewController$$ViewBinder<T extends com.tencent.gamebible.channel.pk.ChannelPKViewController> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    android.view.View view;
    // The quoted field name is only used to build the error message when the view is missing or is
    // of the wrong type.
    view = finder.findRequiredView(source, R.id.o7, "field 'mTaskLayout'");
    target.mTaskLayout = finder.castView(view, R.id.o7, "field 'mTaskLayout'");
    view = finder.findRequiredView(source, R.id.o_, "field 'mButton'");
    target.mButton = finder.castView(view, R.id.o_, "field 'mButton'");
    view = finder.findRequiredView(source, R.id.o6, "field 'mProgressDetailView'");
    target.mProgressDetailView = finder.castView(view, R.id.o6, "field 'mProgressDetailView'");
    view = finder.findRequiredView(source, R.id.o5, "field 'mTvViewHistory'");
    target.mTvViewHistory = finder.castView(view, R.id.o5, "field 'mTvViewHistory'");
    view = finder.findRequiredView(source, R.id.o9, "field 'mPKTaskView'");
    target.mPKTaskView = finder.castView(view, R.id.o9, "field 'mPKTaskView'");
    view = finder.findRequiredView(source, R.id.o8, "field 'mTaskInviteTips'");
    target.mTaskInviteTips = finder.castView(view, R.id.o8, "field 'mTaskInviteTips'");
  }
}
