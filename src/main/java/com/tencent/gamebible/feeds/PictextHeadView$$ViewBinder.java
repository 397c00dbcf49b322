/*
 * Binds and releases the header view's child views for ButterKnife. bind looks up each required
 * child by id in source and stores it in the matching field of target, and unbind clears those
 * fields again.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PictextHeadView$$ViewBinder<T extends com.tencent.gamebible.feeds.PictextHeadView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent,
        // and castView converts the view to the field's declared type.
        view = (View) finder.findRequiredView(source, R.id.a5o, "field 'ivAuthorIcon'");
        target.ivAuthorIcon = finder.castView(view, R.id.a5o, "field 'ivAuthorIcon'");
        view = (View) finder.findRequiredView(source, R.id.a5p, "field 'tvAuthorName'");
        target.tvAuthorName = finder.castView(view, R.id.a5p, "field 'tvAuthorName'");
        view = (View) finder.findRequiredView(source, R.id.a5q, "field 'tvPublishTime'");
        target.tvPublishTime = finder.castView(view, R.id.a5q, "field 'tvPublishTime'");
        view = (View) finder.findRequiredView(source, R.id.a8a, "field 'topFlag'");
        // topFlag and recommendFlag are declared as plain View, so no cast is needed.
        target.topFlag = view;
        view = (View) finder.findRequiredView(source, R.id.a8b, "field 'recommendFlag'");
        target.recommendFlag = view;
    }

    @Override
    public void unbind(T target) {
        // Clearing every field lets target drop its references to the child views.
        target.ivAuthorIcon = null;
        target.tvAuthorName = null;
        target.tvPublishTime = null;
        target.topFlag = null;
        target.recommendFlag = null;
    }
}
