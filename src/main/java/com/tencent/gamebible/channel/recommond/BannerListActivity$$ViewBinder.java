/*
 * ButterKnife binder that looks up the list and root views of a BannerListActivity by id and
 * assigns them to its fields, failing with the quoted field name when a required view is missing.
 */
package com.tencent.gamebible.channel.recommond;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class BannerListActivity$$ViewBinder<T extends BannerListActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.u8, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.u8, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.u7, "field 'mRootView'");
        target.mRootView = finder.castView(view, R.id.u7, "field 'mRootView'");
    }

}
