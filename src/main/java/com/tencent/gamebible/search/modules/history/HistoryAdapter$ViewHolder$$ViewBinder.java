/*
 * Binds one history row for ButterKnife. It looks up the row container and the keyword text by id
 * as required views, so a layout missing either one fails at bind time.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class HistoryAdapter$ViewHolder$$ViewBinder<T extends HistoryAdapter.ViewHolder> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public void bind(Finder finder, T t, Object obj) {
        View view = (View) finder.findRequiredView(obj, R.id.ad1, "field 'container' and method 'searchAction'");
        t.container = (ViewGroup) finder.castView(view, R.id.ad1, "field 'container'");
        // The container gets a debounced listener that calls the holder's searchAction, which
        // searches for the keyword last written by getView.
        view.setOnClickListener(new HistoryItemClickListener(this, t));
        t.keyWordTxt = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.ad3, "field 'keyWordTxt'"), R.id.ad3, "field 'keyWordTxt'");
    }
}
