/*
 * ButterKnife binder for HomeHeadLineFragment: it finds the two required views in the inflated
 * layout and casts them to the field types PullToRefreshListView and ViewGroup. onCreateView
 * triggers it right after inflating, before either field is used, and a missing view fails with
 * the field's name in the message.
 */
package com.tencent.gamebible.home.headline;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class HomeHeadLineFragment$$ViewBinder<T extends HomeHeadLineFragment> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.headlinePullListview = finder.castView((View) finder.findRequiredView(source, R.id.ut,
                "field 'headlinePullListview'"), R.id.ut, "field 'headlinePullListview'");
        target.headlineContentContainer = finder.castView((View) finder.findRequiredView(source, R.id.us,
                "field 'headlineContentContainer'"), R.id.us, "field 'headlineContentContainer'");
    }
}
