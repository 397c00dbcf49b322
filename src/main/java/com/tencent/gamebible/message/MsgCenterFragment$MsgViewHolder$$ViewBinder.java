/*
 * Fills MsgViewHolder's four fields from the source view by id, as ButterKnife.bind in the
 * holder's constructor requires. The list view and fast login button are also cast to their
 * declared types, with the field description passed for error reporting.
 */
package com.tencent.gamebible.message;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.pulltorefresh.PullToRefreshListView;

public class MsgCenterFragment$MsgViewHolder$$ViewBinder<T extends MsgCenterFragment.MsgViewHolder> implements ViewBinder<T> {
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field, when the id is absent, so the layout must
        // contain all four ids.
        view = (View) finder.findRequiredView(source, R.id.a6v, "field 'root'");
        target.root = (View) view;
        view = (View) finder.findRequiredView(source, R.id.ub, "field 'loginView'");
        target.loginView = (View) view;
        view = (View) finder.findRequiredView(source, R.id.a6w, "field 'listView'");
        target.listView = (PullToRefreshListView) finder.castView(view, R.id.a6w, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.ts, "field 'fastLoginBtn'");
        target.fastLoginBtn = (Button) finder.castView(view, R.id.ts, "field 'fastLoginBtn'");
    }
}
