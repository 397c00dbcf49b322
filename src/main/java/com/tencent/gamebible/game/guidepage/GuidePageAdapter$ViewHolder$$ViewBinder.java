/*
 * Connects the seven @Bind fields of GuidePageAdapter.ViewHolder to the views with matching
 * resource ids inside a row, and clears them on unbind. ButterKnife.bind(this, view) in the holder
 * constructor reaches bind here.
 */
package com.tencent.gamebible.game.guidepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class GuidePageAdapter$ViewHolder$$ViewBinder<T extends GuidePageAdapter.ViewHolder> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming the quoted field when the id is absent from the row,
    // so a layout that drops any of these ids fails at holder creation. castView then converts the
    // view to the field's declared type.
    view = finder.findRequiredView(source, R.id.x2, "field 'checkIcon'");
    target.checkIcon = finder.castView(view, R.id.x2, "field 'checkIcon'");
    view = finder.findRequiredView(source, R.id.fc, "field 'gameIcon'");
    target.gameIcon = finder.castView(view, R.id.fc, "field 'gameIcon'");
    view = finder.findRequiredView(source, R.id.x3, "field 'gameDescription'");
    target.gameDescription = finder.castView(view, R.id.x3, "field 'gameDescription'");
    view = finder.findRequiredView(source, R.id.ft, "field 'gameName'");
    target.gameName = finder.castView(view, R.id.ft, "field 'gameName'");
    view = finder.findRequiredView(source, R.id.x4, "field 'gameContent'");
    target.gameContent = finder.castView(view, R.id.x4, "field 'gameContent'");
    // tagBg and gameBg are both needed before GameBgLayoutListener runs, because it reads the
    // height of one and resizes the other.
    view = finder.findRequiredView(source, R.id.x1, "field 'tagBg'");
    target.tagBg = finder.castView(view, R.id.x1, "field 'tagBg'");
    view = finder.findRequiredView(source, R.id.fr, "field 'gameBg'");
    target.gameBg = finder.castView(view, R.id.fr, "field 'gameBg'");
  }

  /**
   * Nulls every field assigned in bind, so the holder stops referencing the row's views.
   */
  @Override public void unbind(T target) {
    target.checkIcon = null;
    target.gameIcon = null;
    target.gameDescription = null;
    target.gameName = null;
    target.gameContent = null;
    target.tagBg = null;
    target.gameBg = null;
  }
}
