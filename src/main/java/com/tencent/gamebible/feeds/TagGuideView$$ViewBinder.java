/*
 * Binds and releases the guide view's four children for ButterKnife: bind looks each up by id in
 * source, casts it to its field's type and stores it in target.
 */
package com.tencent.gamebible.feeds;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TagGuideView$$ViewBinder<T extends com.tencent.gamebible.feeds.TagGuideView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.aej, "field 'tagGuideLayout'");
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source.
        target.tagGuideLayout = finder.castView(view, R.id.aej, "field 'tagGuideLayout'");
        view = (View) finder.findRequiredView(source, R.id.ael, "field 'tagGuideType'");
        target.tagGuideType = finder.castView(view, R.id.ael, "field 'tagGuideType'");
        view = (View) finder.findRequiredView(source, R.id.aem, "field 'tagGuideText'");
        target.tagGuideText = finder.castView(view, R.id.aem, "field 'tagGuideText'");
        view = (View) finder.findRequiredView(source, R.id.aen, "field 'tagGuidePart'");
        target.tagGuidePart = finder.castView(view, R.id.aen, "field 'tagGuidePart'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls all four fields so target no longer holds the child views.
        target.tagGuideLayout = null;
        target.tagGuideType = null;
        target.tagGuideText = null;
        target.tagGuidePart = null;
    }
}
