/*
 * Binds the four views HomeActivity uses for its tab bar and red dots. Each one is required in
 * source. tabContainer comes from the platform id android.R.id.tabs.
 */
package com.tencent.gamebible.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ViewBinder<T>
{

    @Override
    public void bind(final Finder finder, final T target, Object source)
    {
        View view;
        view = (View) finder.findRequiredView(source, android.R.id.tabs,
                "field 'tabContainer'");
        target.tabContainer = view;

        view = (View) finder.findRequiredView(source, R.id.gr, "field 'tabDivider'");
        target.tabDivider = view;

        view = (View) finder.findRequiredView(source, R.id.gw, "field 'mRedDot'");
        // Only mRedDot is cast to a narrower type, because HomeActivity declares it as a TextView.
        // The other three fields are plain Views.
        target.mRedDot = finder.<TextView>castView(view, R.id.gw, "field 'mRedDot'");

        view = (View) finder.findRequiredView(source, R.id.gy, "field 'mMyTabRedDot'");
        target.mMyTabRedDot = view;
    }

}
