/*
 * Fills the three view fields of a BannerListAdapter row holder by looking each id up in the
 * source view and casting the result to the field's type. findRequiredView throws when an id is
 * missing from the layout, and the description string names the field in that error.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class BannerListAdapter$ViewHodler$$ViewBinder<T extends BannerListAdapter.ViewHodler> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // These ids must stay the same as the @Bind annotations on BannerListAdapter.ViewHodler.
    view = finder.findRequiredView(source, R.id.xq, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.xq, "field 'bannerIcon'");
    view = finder.findRequiredView(source, R.id.xl, "field 'bannerTitle'");
    target.bannerTitle = finder.castView(view, R.id.xl, "field 'bannerTitle'");
    view = finder.findRequiredView(source, R.id.xr, "field 'bannerdesc'");
    target.bannerdesc = finder.castView(view, R.id.xr, "field 'bannerdesc'");
  }
}
