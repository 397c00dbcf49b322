/*
 * Binds ChannelOwnerGuideView's three labels, two buttons and close icon by id. Each view is
 * looked up in the source with findRequiredView, which fails with the quoted field name if the id
 * is absent, then cast to the field's type and assigned. No listeners are set here; the view
 * attaches its own click handling after binding.
 */
package com.tencent.gamebible.channel.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class ChannelOwnerGuideView$$ViewBinder<T extends ChannelOwnerGuideView> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.agk, "field 'tvSuccessLabel'");
    target.tvSuccessLabel = finder.castView(view, R.id.agk, "field 'tvSuccessLabel'");
    view = (View) finder.findRequiredView(source, R.id.ago, "field 'tvInviteLabel'");
    target.tvInviteLabel = finder.castView(view, R.id.ago, "field 'tvInviteLabel'");
    view = (View) finder.findRequiredView(source, R.id.agm, "field 'tvStrategyLabel'");
    target.tvStrategyLabel = finder.castView(view, R.id.agm, "field 'tvStrategyLabel'");
    view = (View) finder.findRequiredView(source, R.id.agp, "field 'btnInvite'");
    target.btnInvite = finder.castView(view, R.id.agp, "field 'btnInvite'");
    view = (View) finder.findRequiredView(source, R.id.agn, "field 'btnViewStrategy'");
    target.btnViewStrategy = finder.castView(view, R.id.agn, "field 'btnViewStrategy'");
    // The close icon's id sm is the one onClick checks to hide the guide.
    view = (View) finder.findRequiredView(source, R.id.sm, "field 'closeIcon'");
    target.closeIcon = finder.castView(view, R.id.sm, "field 'closeIcon'");
  }
}
