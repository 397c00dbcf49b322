/*
 * Fills the six view fields of a LiveBannerAdapter row holder by looking each id up in the source
 * view and casting the result to the field's type. The holder's bannerInfo field is not a view and
 * is not set here. If an id is missing from the layout, findRequiredView throws an error that
 * names the field.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.GameBibleAsyncImageView;

public class LiveBannerAdapter$ViewHodler$$ViewBinder<T extends LiveBannerAdapter.ViewHodler> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xq, "field 'bannerIcon'");
    target.bannerIcon = finder.castView(view, R.id.xq, "field 'bannerIcon'");
    view = finder.findRequiredView(source, R.id.xl, "field 'bannerTitle'");
    target.bannerTitle = finder.castView(view, R.id.xl, "field 'bannerTitle'");
    view = finder.findRequiredView(source, R.id.xr, "field 'bannerdesc'");
    target.bannerdesc = finder.castView(view, R.id.xr, "field 'bannerdesc'");
    // The last three lookups are the views this holder has beyond BannerListAdapter's holder,
    // which shares the first three ids.
    view = finder.findRequiredView(source, R.id.yb, "field 'bannerSmallIcon'");
    target.bannerSmallIcon = finder.castView(view, R.id.yb, "field 'bannerSmallIcon'");
    view = finder.findRequiredView(source, R.id.ye, "field 'bannerLikeNum'");
    target.bannerLikeNum = finder.castView(view, R.id.ye, "field 'bannerLikeNum'");
    view = finder.findRequiredView(source, R.id.yd, "field 'bannerTime'");
    target.bannerTime = finder.castView(view, R.id.yd, "field 'bannerTime'");
  }
}
