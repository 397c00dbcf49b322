/*
 * Binds the list header's background image view into ChannelListByCategoryController by id. The
 * lookup is required, so a header layout without that id fails when bound.
 */
package com.tencent.gamebible.home.gamefeed.channelcategory;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class ChannelListByCategoryController$$ViewBinder<T extends ChannelListByCategoryController> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.it, "field 'backgroundView'");
    target.backgroundView = (GameBibleAsyncImageView) finder.castView(view, R.id.it, "field 'backgroundView'");
  }
}
