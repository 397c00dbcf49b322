/*
 * Binds the publish-progress row holder to its row layout through ButterKnife: each of six views
 * is looked up by id and cast into the matching holder field. The resend and delete buttons also
 * get a click listener that forwards to the holder's onClick.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PictextPublishProgressViewController$PublishProgressAdapter$ViewHolder$$ViewBinder<T extends com.tencent.gamebible.pictext.PictextPublishProgressViewController.PublishProgressAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so a layout
        // missing one of these views breaks here rather than later.
        view = finder.findRequiredView(source, R.id.iv, "field 'vgImagesContainer'");
        target.vgImagesContainer = finder.castView(view, R.id.iv, "field 'vgImagesContainer'");
        view = finder.findRequiredView(source, R.id.sf, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.sf, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.t1, "field 'tvLabel'");
        target.tvLabel = finder.castView(view, R.id.t1, "field 'tvLabel'");
        view = finder.findRequiredView(source, R.id.a18, "field 'btnResend' and method 'onClick'");
        // Both buttons are kept as plain View, so no cast is needed; they share one target method,
        // which tells them apart by view id.
        target.btnResend = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.a19, "field 'btnDelete' and method 'onClick'");
        target.btnDelete = view;
        ((View) view).setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.oe, "field 'pbPrgress'");
        target.pbPrgress = finder.castView(view, R.id.oe, "field 'pbPrgress'");
    }
}
