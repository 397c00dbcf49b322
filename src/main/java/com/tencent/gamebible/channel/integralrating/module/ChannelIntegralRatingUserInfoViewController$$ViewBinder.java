/*
 * ButterKnife binder that wires the six @Bind fields of the user rank header controller to views
 * in the given source, by resource id. findRequiredView fails when an id is absent, so the header
 * layout must contain every one of these ids; castView then converts each view to its field's
 * declared type.
 */
package com.tencent.gamebible.channel.integralrating.module;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelIntegralRatingUserInfoViewController$$ViewBinder<T extends ChannelIntegralRatingUserInfoViewController> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view, then casts and assigns it. The description string names the
    // field in any failure message.
    view = finder.findRequiredView(source, R.id.afr, "field 'userHeadImageView'");
    target.userHeadImageView = finder.castView(view, R.id.afr, "field 'userHeadImageView'");
    view = finder.findRequiredView(source, R.id.afy, "field 'briefTextView'");
    target.briefTextView = finder.castView(view, R.id.afy, "field 'briefTextView'");
    view = finder.findRequiredView(source, R.id.afu, "field 'integralTextView'");
    target.integralTextView = finder.castView(view, R.id.afu, "field 'integralTextView'");
    view = finder.findRequiredView(source, R.id.afw, "field 'rankTextView'");
    target.rankTextView = finder.castView(view, R.id.afw, "field 'rankTextView'");
    view = finder.findRequiredView(source, R.id.afs, "field 'userNameTextView'");
    target.userNameTextView = finder.castView(view, R.id.afs, "field 'userNameTextView'");
    view = finder.findRequiredView(source, R.id.afq, "field 'toastTextView'");
    target.toastTextView = finder.castView(view, R.id.afq, "field 'toastTextView'");
  }
}
