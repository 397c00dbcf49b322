/*
 * Binds the five views of a daily-game list item into an InnerViewHolder: each view is looked up
 * by resource ID as a required view, then cast to the declared type of its target field.
 */
package com.tencent.gamebible.game.dailyrecomand;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class DailyGameAdapter$InnerViewHolder$$ViewBinder<T extends DailyGameAdapter.InnerViewHolder> implements ViewBinder<T> {

  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The ID used here must match the @Bind ID on the holder field; if a required view is absent,
    // findRequiredView throws and names the field from the description string.
    view = (View) finder.findRequiredView(source, R.id.fb, "field 'time'");
    target.time = finder.castView(view, R.id.fb, "field 'time'");
    view = (View) finder.findRequiredView(source, R.id.fd, "field 'title'");
    target.title = finder.castView(view, R.id.fd, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.fc, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, R.id.fc, "field 'gameIcon'");
    view = (View) finder.findRequiredView(source, R.id.fe, "field 'desc'");
    target.desc = finder.castView(view, R.id.fe, "field 'desc'");
    view = (View) finder.findRequiredView(source, R.id.f_, "field 'descImageView'");
    target.descImageView = finder.castView(view, R.id.f_, "field 'descImageView'");
  }

}
