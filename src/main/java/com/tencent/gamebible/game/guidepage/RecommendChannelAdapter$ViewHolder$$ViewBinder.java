/*
 * Connects the four @Bind fields of RecommendChannelAdapter.ViewHolder to their views in a row and
 * clears them on unbind. Missing ids fail at holder creation.
 */
package com.tencent.gamebible.game.guidepage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class RecommendChannelAdapter$ViewHolder$$ViewBinder<T extends RecommendChannelAdapter.ViewHolder> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // recommendBg and dividerView are declared as plain View, so they are assigned without
    // castView.
    view = finder.findRequiredView(source, R.id.abd, "field 'recommendBg'");
    target.recommendBg = view;
    view = finder.findRequiredView(source, R.id.fr, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, R.id.fr, "field 'gameIcon'");
    view = finder.findRequiredView(source, R.id.abe, "field 'recommendLayout'");
    target.recommendLayout = finder.castView(view, R.id.abe, "field 'recommendLayout'");
    view = finder.findRequiredView(source, R.id.abf, "field 'dividerView'");
    target.dividerView = view;
  }

  /**
   * Clears the four fields set in bind, releasing the holder's references to the row.
   */
  @Override public void unbind(T target) {
    target.recommendBg = null;
    target.gameIcon = null;
    target.recommendLayout = null;
    target.dividerView = null;
  }
}
