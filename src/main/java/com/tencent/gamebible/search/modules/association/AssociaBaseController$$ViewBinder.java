/*
 * Finds the header title TextView by id in the given source and stores it in the controller's
 * mHeadViewtilte; unbind does nothing.
 */
package com.tencent.gamebible.search.modules.association;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class AssociaBaseController$$ViewBinder<T extends AssociaBaseController> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // Fails rather than returning null when the header layout lacks this id.
        view = (View) finder.findRequiredView(source, R.id.aci, "field 'mHeadViewtilte'");
        target.mHeadViewtilte = (TextView) finder.castView(view, R.id.aci, "field 'mHeadViewtilte'");
    }

    @Override
    public void unbind(T target) {
    }

}
