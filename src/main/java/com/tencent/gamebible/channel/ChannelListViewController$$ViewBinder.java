/*
 * Butterknife view binder for the controller's header view. It finds the background image view by
 * its ID in the source and stores it in the controller's backgroundView field.
 */
package com.tencent.gamebible.channel;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class ChannelListViewController$$ViewBinder<T extends ChannelListViewController> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
      View view;
    // findRequiredView throws if the ID is missing from the source, and the quoted field name
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.it, "field 'backgroundView'");
    target.backgroundView = finder.castView(view, R.id.it, "field 'backgroundView'");
  }
}
