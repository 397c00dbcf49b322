/*
 * Butterknife binder that, on bind, looks up the RecyclerView and the empty layout of
 * OtherPersonChannelViewController by id in the source view and assigns them to its fields.
 * findRequiredView fails with a message naming the field when an id is missing.
 */
package com.tencent.gamebible.personalcenter.channel.otherchannel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class OtherPersonChannelViewController$$ViewBinder<T extends OtherPersonChannelViewController> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.u6, "field \'recyclerView\'"), R.id.u6, "field \'recyclerView\'");
        target.emptyLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.es, "field \'emptyLayout\'"), R.id.es, "field \'emptyLayout\'");
    }
}
