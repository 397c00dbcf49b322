/*
 * ButterKnife binder that finds the list view, back button and two category text views of a
 * CombineChannelListActivity by id and assigns them to its fields. findRequiredView fails with the
 * quoted field name when a view is absent, so the layout must contain all four ids.
 */
package com.tencent.gamebible.channel.recommond;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class CombineChannelListActivity$$ViewBinder<T extends CombineChannelListActivity> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.f8, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.f8, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.dy, "field 'mBackBtn'");
        target.mBackBtn = finder.castView(view, R.id.dy, "field 'mBackBtn'");
        view = finder.findRequiredView(source, R.id.f6, "field 'mChannelCategory'");
        target.mChannelCategory = finder.castView(view, R.id.f6, "field 'mChannelCategory'");
        view = finder.findRequiredView(source, R.id.f7, "field 'mChannelHot'");
        target.mChannelHot = finder.castView(view, R.id.f7, "field 'mChannelHot'");
    }

}
