/*
 * Binds the switch and the pull-to-refresh list of ChannelLevelNameActivity to their fields by
 * looking up each view id in the source and casting it to the field's type.
 */
package com.tencent.gamebible.channel.levelname;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.SwitchButton;
import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class ChannelLevelNameActivity$$ViewBinder<T extends ChannelLevelNameActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent, so the layout
        // must contain both ids.
        target.levelNameSwitchBtn = (SwitchButton) finder.castView(
                (View) finder.findRequiredView(source, R.id.nq, "field 'levelNameSwitchBtn'"), R.id.nq,
                "field 'levelNameSwitchBtn'");
        target.lvNameListView = (PullToRefreshListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.nr, "field 'lvNameListView'"), R.id.nr,
                "field 'lvNameListView'");
    }
}
