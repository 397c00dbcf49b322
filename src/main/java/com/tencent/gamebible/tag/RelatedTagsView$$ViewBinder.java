/*
 * Fills RelatedTagsView's list and gradient fields from its inflated layout through ButterKnife's
 * Finder. Each id is looked up as required, and the quoted field name is passed for the error
 * raised when that id is missing.
 */
package com.tencent.gamebible.tag;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.game.category.LateralListView;

/**
 * @see RelatedTagsView
 */
public class RelatedTagsView$$ViewBinder<T extends RelatedTagsView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.listView = (LateralListView) finder.castView((View) finder.findRequiredView(source, R.id.dx, "field 'listView'"), R.id.dx, "field 'listView'");
        target.gradientView = (View) finder.findRequiredView(source, R.id.a4q, "field 'gradientView'");
    }
}
