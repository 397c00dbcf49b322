/*
 * Fills a rank row holder's icon, name, tips and rank fields by id from the given view. Every
 * lookup is required, so a layout bound through this class must contain all four ids, and castView
 * ties each view to its field's declared type.
 */
package com.tencent.gamebible.channel.rank;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;

public class ChannelRankViewController$VHImpl$$ViewBinder<T extends ChannelRankViewController.VHImpl>
  implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cs, "field 'icon'");
    target.icon = finder.castView(view, R.id.cs, "field 'icon'");
    view = finder.findRequiredView(source, R.id.ny, "field 'name'");
    target.name = finder.castView(view, R.id.ny, "field 'name'");
    view = finder.findRequiredView(source, R.id.so, "field 'tips'");
    target.tips = finder.castView(view, R.id.so, "field 'tips'");
    view = finder.findRequiredView(source, R.id.on, "field 'rank'");
    target.rank = finder.castView(view, R.id.on, "field 'rank'");
  }
}
