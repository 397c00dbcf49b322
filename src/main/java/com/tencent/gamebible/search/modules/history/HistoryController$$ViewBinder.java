/*
 * Binds the header's clear-history button for ButterKnife, looking it up by id as a required view.
 * HistoryController attaches its click listener after this binding in onCreate2.
 */
package com.tencent.gamebible.search.modules.history;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class HistoryController$$ViewBinder<T extends HistoryController> implements ViewBinder<T> {
    @Override // butterknife.internal.ViewBinder
    public void bind(Finder finder, T t, Object obj) {
        t.mSearchClearTxt = (Button) finder.castView((View) finder.findRequiredView(obj, R.id.ad0, "field 'mSearchClearTxt'"), R.id.ad0, "field 'mSearchClearTxt'");
    }
}
