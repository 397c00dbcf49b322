/*
 * Connects the five @Bind fields of TaAdapter.ViewHolder to their views in a tag row and clears
 * them on unbind. findRequiredView raises an error naming the quoted field if a layout lacks its
 * id, and castView converts each view to its declared type.
 */
package com.tencent.gamebible.game.guidepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class TaAdapter$ViewHolder$$ViewBinder<T extends TaAdapter.ViewHolder> implements ViewBinder<T> {

  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.x5, "field 'mTagLayout'");
    target.mTagLayout = finder.castView(view, R.id.x5, "field 'mTagLayout'");
    view = finder.findRequiredView(source, R.id.x1, "field 'mTagBg'");
    target.mTagBg = finder.castView(view, R.id.x1, "field 'mTagBg'");
    view = finder.findRequiredView(source, R.id.x7, "field 'mTagText'");
    target.mTagText = finder.castView(view, R.id.x7, "field 'mTagText'");
    // onClick in TaAdapter finds this same R.id.x8 inside the clicked mTagLayout, so the id must
    // stay a descendant of R.id.x5.
    view = finder.findRequiredView(source, R.id.x8, "field 'mTagCheck'");
    target.mTagCheck = finder.castView(view, R.id.x8, "field 'mTagCheck'");
    view = finder.findRequiredView(source, R.id.x6, "field 'mTagGame'");
    target.mTagGame = finder.castView(view, R.id.x6, "field 'mTagGame'");
  }

  /**
   * Nulls all five fields so the holder drops its references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mTagLayout = null;
    target.mTagBg = null;
    target.mTagText = null;
    target.mTagCheck = null;
    target.mTagGame = null;
  }
}
