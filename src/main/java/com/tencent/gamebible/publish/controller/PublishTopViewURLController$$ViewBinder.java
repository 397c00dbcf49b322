/*
 * Wires a PublishTopViewURLController to its inflated layout. bind looks up each required view in
 * source by resource id, casts it to the field's type and stores it on target. A missing view or
 * one of the wrong type fails with the field name given in the description string. The reload
 * image is the only view that also gets a click listener; it forwards the clicked view to
 * target.onClick. Lookups go through source, so its views must already exist when bind runs.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.lanvevan.celltextview.CellTextView;

public class PublishTopViewURLController$$ViewBinder<T extends PublishTopViewURLController>
        implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.vURLLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.gv, "field 'vURLLayout'"), R.id.gv, "field 'vURLLayout'");
        target.vIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.c5, "field 'vIcon'"), R.id.c5, "field 'vIcon'");
        target.vURL = (CellTextView) finder.castView((View) finder.findRequiredView(source, R.id.gw, "field 'vURL'"), R.id.gw, "field 'vURL'");
        target.vHelp = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.gx, "field 'vHelp'"), R.id.gx, "field 'vHelp'");
        target.vLoadingLayout = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.a2s, "field 'vLoadingLayout'"), R.id.a2s, "field 'vLoadingLayout'");
        target.vLoadingPb = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.a2t, "field 'vLoadingPb'"), R.id.a2t, "field 'vLoadingPb'");
        target.vURLTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a2v, "field 'vURLTitle'"), R.id.a2v, "field 'vURLTitle'");
        // The reload view is kept in a local so that the same instance gets both the field and the
        // click listener; target is final so the anonymous listener can capture it.
        View view = (View) finder.findRequiredView(source, R.id.a2w, "field 'vReload' and method 'onClick'");
        target.vReload = (ImageView) finder.castView(view, R.id.a2w, "field 'vReload'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vLoadError = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.a2u, "field 'vLoadError'"), R.id.a2u, "field 'vLoadError'");
    }
}
