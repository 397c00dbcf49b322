/*
 * Binds the two views of a RookieManual step holder. Each view is first looked up as required in
 * source, then cast to its field type and stored on the target.
 */
package com.tencent.gamebible.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class RookieManual$HomePageRookieManulStepCallBack$$ViewBinder<T extends RookieManual.HomePageRookieManulStepCallBack> implements ViewBinder<T>
{

    @Override
    public void bind(final Finder finder, final T target, Object source)
    {
        View view;
        // ButterKnife's findRequiredView fails with the quoted field description when the id is
        // missing, so a layout lacking either view cannot be bound.
        view = (View) finder.findRequiredView(source, R.id.xh, "field 'tip'");
        target.tip = finder.<TextView>castView(view, R.id.xh, "field 'tip'");
        view = (View) finder.findRequiredView(source, R.id.xi, "field 'img'");
        target.img = finder.<ImageView>castView(view, R.id.xi, "field 'img'");
    }

}
