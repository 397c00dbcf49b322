/*
 * Binds the feedback screen's text field and picture grid by view id into mEditText and
 * mFeedBackImg, failing with the quoted field name if either view is missing; ButterKnife.bind on
 * the activity runs it.
 */
package com.tencent.gamebible.personalcenter.feedback;

import android.view.View;
import android.widget.GridView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.text.comment.ChatplugEditText;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tu, "field 'mEditText'");
        target.mEditText = (ChatplugEditText) finder.castView(view, R.id.tu, "field 'mEditText'");
        view = (View) finder.findRequiredView(source, R.id.tv, "field 'mFeedBackImg'");
        target.mFeedBackImg = (GridView) finder.castView(view, R.id.tv, "field 'mFeedBackImg'");
    }
}
