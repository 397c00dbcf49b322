/*
 * ButterKnife binder that looks up the banner image view by id in the source and assigns it to the
 * holder's ivBanner field. The lookup is required, so findRequiredView fails when the view is
 * missing.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class HomeFeedBannerViewHolder$$ViewBinder<T extends com.tencent.gamebible.channel.feed.viewholder.homefeed.HomeFeedBannerViewHolder> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a0_, "field \'ivBanner\'");
    target.ivBanner = finder.castView(view, R.id.a0_, "field \'ivBanner\'");
  }
}
