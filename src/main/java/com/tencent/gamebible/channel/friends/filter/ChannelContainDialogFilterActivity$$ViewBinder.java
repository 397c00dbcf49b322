/*
 * Binds the dialog filter activity's views by resource id, using findRequiredView so that a
 * missing id fails binding instead of leaving a null field. It also attaches debounced click
 * listeners to the reset and confirm buttons, and these call back into the activity.
 */
package com.tencent.gamebible.channel.friends.filter;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelContainDialogFilterActivity$$ViewBinder<T extends com.tencent.gamebible.channel.friends.filter.ChannelContainDialogFilterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.k_, "field 'rootView'");
    target.rootView = finder.castView(view, R.id.k_, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.ka, "field 'fPullListview'");
    target.fPullListview = finder.castView(view, R.id.ka, "field 'fPullListview'");
    view = finder.findRequiredView(source, R.id.kc, "field 'fContentContainer'");
    target.fContentContainer = finder.castView(view, R.id.kc, "field 'fContentContainer'");
    view = finder.findRequiredView(source, R.id.ke, "field 'fResert' and method 'reset'");
    target.fResert = finder.castView(view, R.id.ke, "field 'fResert'");
    // The same view that was just cast to fResert also receives the listener, so a tap runs the
    // activity's reset().
    view.setOnClickListener(new ResetClickListener(this, target));
    view = finder.findRequiredView(source, R.id.kf, "field 'fConfirm' and method 'confirm'");
    target.fConfirm = finder.castView(view, R.id.kf, "field 'fConfirm'");
    // A tap on the confirm button runs the activity's confirm(), which sets the result and closes
    // the drawer.
    view.setOnClickListener(new ConfirmClickListener(this, target));
    view = finder.findRequiredView(source, R.id.kd, "field 'fOperateLayout'");
    target.fOperateLayout = finder.castView(view, R.id.kd, "field 'fOperateLayout'");
    view = finder.findRequiredView(source, R.id.kb, "field 'cfDialogLeftView'");
    // cfDialogLeftView is declared as a plain View, so it is assigned without castView.
    target.cfDialogLeftView = view;
  }
}
