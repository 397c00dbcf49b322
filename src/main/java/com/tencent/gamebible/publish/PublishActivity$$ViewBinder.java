/*
 * ButterKnife binder that looks up two required views by id and assigns them to PublishActivity's
 * vControllerContainer and vFaceKeybordPanel. findRequiredView throws if either id is missing from
 * the inflated layout.
 */
package com.tencent.gamebible.publish;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.a9a, "field 'vControllerContainer'");
        target.vControllerContainer = finder.castView(view, R.id.a9a, "field 'vControllerContainer'");
        view = finder.findRequiredView(source, R.id.a9b, "field 'vFaceKeybordPanel'");
        target.vFaceKeybordPanel = finder.castView(view, R.id.a9b, "field 'vFaceKeybordPanel'");
    }
}
