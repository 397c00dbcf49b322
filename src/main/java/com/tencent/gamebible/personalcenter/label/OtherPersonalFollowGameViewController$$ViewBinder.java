/*
 * Binds the view fields of an OtherPersonalFollowGameViewController from its layout and clears
 * them again. bind looks up each of six ids, casts the view to the field's type and assigns it;
 * unbind sets the same six fields back to null so the controller no longer holds the views.
 */
package com.tencent.gamebible.personalcenter.label;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class OtherPersonalFollowGameViewController$$ViewBinder<T extends OtherPersonalFollowGameViewController> implements ViewBinder<T> {

  /**
   * findRequiredView fails with the given field description when an id is missing, so the layout
   * must contain all six ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.u6, "field 'recyclerView'"), R.id.u6, "field 'recyclerView'");
    target.emptyLayout = finder.castView((View) finder.findRequiredView(source, R.id.es, "field 'emptyLayout'"), R.id.es, "field 'emptyLayout'");
    target.gameNum = finder.castView((View) finder.findRequiredView(source, R.id.u4, "field 'gameNum'"), R.id.u4, "field 'gameNum'");
    target.moreImageView = finder.castView((View) finder.findRequiredView(source, R.id.u5, "field 'moreImageView'"), R.id.u5, "field 'moreImageView'");
    target.gameHeadView = finder.castView((View) finder.findRequiredView(source, R.id.u3, "field 'gameHeadView'"), R.id.u3, "field 'gameHeadView'");
    target.gameTitleView = finder.castView((View) finder.findRequiredView(source, R.id.g8, "field 'gameTitleView'"), R.id.g8, "field 'gameTitleView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyLayout = null;
    target.gameNum = null;
    target.moreImageView = null;
    target.gameHeadView = null;
    target.gameTitleView = null;
  }
}
