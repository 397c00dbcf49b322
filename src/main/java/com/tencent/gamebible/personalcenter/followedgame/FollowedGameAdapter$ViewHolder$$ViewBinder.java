/*
 * Binds the tag name text and icon views of a followed-game row into a
 * FollowedGameAdapter.ViewHolder by id. Both lookups are required, so a row layout missing either
 * id fails at bind time rather than leaving a null field.
 */
package com.tencent.gamebible.personalcenter.followedgame;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class FollowedGameAdapter$ViewHolder$$ViewBinder<T extends FollowedGameAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // The description string names the field in the error raised when the view is missing.
        view = (View) finder.findRequiredView(source, R.id.ze, "field 'tagName'");
        target.tagName = finder.castView(view, R.id.ze, "field 'tagName'");
        view = (View) finder.findRequiredView(source, R.id.zd, "field 'tagImageView'");
        target.tagImageView = finder.castView(view, R.id.zd, "field 'tagImageView'");
    }
}
