/*
 * Binds a link post's view holder for ButterKnife by first running the base holder's bind and then
 * adding the external link view; unbind comes from the base binder unchanged.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class PictextOutlinkViewHolder$$ViewBinder<T extends com.tencent.gamebible.feeds.PictextOutlinkViewHolder> extends com.tencent.gamebible.feeds.BasePictextFeedsViewHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The base fields are bound first, so the shared header and footer fields are set before
        // the link view.
        super.bind(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.a17, "field 'externalLinkView'");
        target.externalLinkView = finder.castView(view, R.id.a17, "field 'externalLinkView'");
    }
}
