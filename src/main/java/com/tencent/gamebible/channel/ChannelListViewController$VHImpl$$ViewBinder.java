/*
 * Butterknife view binder for one channel list row. It looks up the icon, name, recommendation
 * text and join button in the row view and assigns them to the VHImpl fields. It also attaches a
 * debounced click listener to the join button that calls the holder's join method.
 */
package com.tencent.gamebible.channel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class ChannelListViewController$VHImpl$$ViewBinder<T extends ChannelListViewController.VHImpl> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.fc, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, R.id.fc, "field 'gameIcon'");
    view = finder.findRequiredView(source, R.id.ft, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.ft, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.pl, "field 'recommendTips'");
    target.recommendTips = finder.castView(view, R.id.pl, "field 'recommendTips'");
    // The description names both the field and the join method, because this one view feeds the
    // button field and also gets the click handler below.
    view = finder.findRequiredView(source, R.id.pk, "field 'btnJoin' and method 'join'");
    target.btnJoin = finder.castView(view, R.id.pk, "field 'btnJoin'");
    // JoinClickListener forwards the click to target.join(). The binder itself is passed in but
    // not used by that listener.
    view.setOnClickListener(new JoinClickListener(this, target));
  }
}
