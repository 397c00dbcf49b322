/*
 * Looks up the list view by id in the bound source and stores it in the fragment's mListView, cast
 * to PullToRefreshListView; unbind does nothing.
 */
package com.tencent.gamebible.search.fragments;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class BaseSearchFragment$$ViewBinder<T extends BaseSearchFragment> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Fails rather than returning null when the view is missing.
        view = (View) finder.findRequiredView(source, R.id.ach, "field 'mListView'");
        target.mListView = (PullToRefreshListView) finder.castView(view, R.id.ach, "field 'mListView'");
    }

    @Override
    public void unbind(T target) {
    }

}
