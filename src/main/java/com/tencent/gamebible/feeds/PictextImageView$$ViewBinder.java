/*
 * Binds and releases the large-image view's children for ButterKnife: each child is found by id in
 * source and stored in the target's field, and unbind clears them.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PictextImageView$$ViewBinder<T extends com.tencent.gamebible.feeds.PictextImageView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.om, "field 'root'");
        target.root = finder.castView(view, R.id.om, "field 'root'");
        view = (View) finder.findRequiredView(source, R.id.a0v, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.a0v, "field 'ivImg'");
        view = (View) finder.findRequiredView(source, R.id.a0x, "field 'tvImgNum'");
        target.tvImgNum = finder.castView(view, R.id.a0x, "field 'tvImgNum'");
        view = (View) finder.findRequiredView(source, R.id.a0w, "field 'tvImgNumContainer'");
        // The count container is a plain View, so it is stored without a cast.
        target.tvImgNumContainer = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops target's references to the child views once they are no longer
        // needed.
        target.root = null;
        target.ivImg = null;
        target.tvImgNum = null;
        target.tvImgNumContainer = null;
    }
}
