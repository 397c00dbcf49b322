/*
 * ButterKnife binder that fetches the required view i2 and assigns it to
 * PublishEntranceActivity.frameLayout, throwing if the id is missing.
 */
package com.tencent.gamebible.publish;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PublishEntranceActivity$$ViewBinder<T extends PublishEntranceActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.i2, "field 'frameLayout'");
        target.frameLayout = finder.castView(view, R.id.i2, "field 'frameLayout'");
    }
}
