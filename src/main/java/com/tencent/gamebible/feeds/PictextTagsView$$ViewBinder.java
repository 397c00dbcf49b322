/*
 * Binds and releases the tags view's container for ButterKnife: bind finds the required child by
 * id in source and stores it in target, and unbind clears the field.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PictextTagsView$$ViewBinder<T extends com.tencent.gamebible.feeds.PictextTagsView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.a0y, "field 'vgTagsContainer'");
        // castView converts the found view to the field's ViewGroup type.
        target.vgTagsContainer = finder.castView(view, R.id.a0y, "field 'vgTagsContainer'");
    }

    @Override
    public void unbind(T target) {
        target.vgTagsContainer = null;
    }
}
