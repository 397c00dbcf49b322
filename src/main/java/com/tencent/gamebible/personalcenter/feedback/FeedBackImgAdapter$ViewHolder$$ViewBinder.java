/*
 * Binds the grid tile's single image view by id into ViewHolder.feedbackImg, failing with the
 * quoted field name if the inflated tile lacks it; the ViewHolder constructor runs it through
 * ButterKnife.bind.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class FeedBackImgAdapter$ViewHolder$$ViewBinder<T extends FeedBackImgAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tw, "field 'feedbackImg'");
        target.feedbackImg = (AsyncImageView) finder.castView(view, R.id.tw, "field 'feedbackImg'");
    }
}
