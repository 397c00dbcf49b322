/*
 * Binds RelativeGameCard's game-name text view from source by resource id, casting it and failing
 * with the field name if it is missing or of another type.
 */
package com.tencent.gamebible.publish.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class RelativeGameCard$$ViewBinder<T extends RelativeGameCard> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, T target, Object source) {
        target.vGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.eu, "field 'vGameName'"), R.id.eu, "field 'vGameName'");
    }
}
