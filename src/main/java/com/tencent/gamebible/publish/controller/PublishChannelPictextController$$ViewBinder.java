/*
 * Finds the view with id a9q in the given source and assigns it to the target's vPicsView field.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.publish.views.PicsView;

public class PublishChannelPictextController$$ViewBinder<T extends PublishChannelPictextController> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    // findRequiredView throws with the field name in its message if the layout lacks this id.
    target.vPicsView = finder.castView((View) finder.findRequiredView(source, R.id.a9q, "field 'vPicsView'"), R.id.a9q, "field 'vPicsView'");
  }
}
