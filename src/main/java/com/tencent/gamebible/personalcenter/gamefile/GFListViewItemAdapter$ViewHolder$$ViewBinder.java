/*
 * Binds the single text view of a game-file tag row into GFListViewItemAdapter.ViewHolder by id. A
 * row layout without that id fails at bind time instead of leaving content null.
 */
package com.tencent.gamebible.personalcenter.gamefile;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GFListViewItemAdapter$ViewHolder$$ViewBinder<T extends GFListViewItemAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.wk, "field 'content'");
        target.content = finder.castView(view, R.id.wk, "field 'content'");
    }
}
