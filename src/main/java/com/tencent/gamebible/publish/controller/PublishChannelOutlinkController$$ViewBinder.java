/*
 * Binds the outlink controller's URL field, title view and clear button by resource id. The clear
 * button also gets a click listener built from this binder and the target.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PublishChannelOutlinkController$$ViewBinder<T extends PublishChannelOutlinkController> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.vUrl = finder.castView((View) finder.findRequiredView(source, R.id.a9r, "field 'vUrl'"), R.id.a9r, "field 'vUrl'");
        target.vTitle = finder.castView((View) finder.findRequiredView(source, R.id.ct, "field 'vTitle'"), R.id.ct, "field 'vTitle'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.a9t, "field 'vClearUrl' and method 'onClick'");
        // The clear button is declared as a plain View, so it is assigned without castView.
        target.vClearUrl = view;
        view.setOnClickListener(new OutlinkClickListener(this, target));
    }
}
