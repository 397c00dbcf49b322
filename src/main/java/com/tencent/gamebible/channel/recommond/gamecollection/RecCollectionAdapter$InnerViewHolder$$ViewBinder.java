/*
 * Attaches the three views of one collection row to an InnerViewHolder, looking each id up in
 * source and casting it to the field's type. findRequiredView fails the bind if a view is missing,
 * and the text argument names the field in that error.
 */
package com.tencent.gamebible.channel.recommond.gamecollection;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class RecCollectionAdapter$InnerViewHolder$$ViewBinder<T extends RecCollectionAdapter.InnerViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ab7, "field 'collectionBackground'");
    target.collectionBackground = finder.castView(view, R.id.ab7, "field 'collectionBackground'");
    view = finder.findRequiredView(source, R.id.ab8, "field 'collectionName'");
    target.collectionName = finder.castView(view, R.id.ab8, "field 'collectionName'");
    view = finder.findRequiredView(source, R.id.ab9, "field 'collectionDesc'");
    target.collectionDesc = finder.castView(view, R.id.ab9, "field 'collectionDesc'");
  }
}
