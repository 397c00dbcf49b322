/*
 * Binds the eight view fields of GameDocActivity from the inflated layout using ButterKnife's
 * Finder. Each field is looked up by its R.id with findRequiredView and then cast to the field's
 * type with castView. The quoted field names serve as the description Finder reports when a
 * required view is missing or has the wrong type.
 */
package com.tencent.gamebible.game.gamedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.recyclerView.FriendlyRecyclerView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.flowlayout.FlowLayout;

public class GameDocActivity$$ViewBinder<T extends GameDocActivity> implements ViewBinder<T> {
    /**
     * GameDocActivity calls ButterKnife.bind right after setContentView, so every id must exist in
     * that layout. source is the object Finder searches for the views.
     */
    @Override public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ui, "field 'mPicContainor'");
        target.mPicContainor = finder.castView(view, R.id.ui, "field 'mPicContainor'");
        view = finder.findRequiredView(source, R.id.uj, "field 'mGameBfief'");
        target.mGameBfief = finder.castView(view, R.id.uj, "field 'mGameBfief'");
        view = finder.findRequiredView(source, R.id.um, "field 'mGameUpdateTime'");
        target.mGameUpdateTime = finder.castView(view, R.id.um, "field 'mGameUpdateTime'");
        view = finder.findRequiredView(source, R.id.un, "field 'mGameCp'");
        target.mGameCp = finder.castView(view, R.id.un, "field 'mGameCp'");
        view = finder.findRequiredView(source, R.id.ul, "field 'mGameVerInfo'");
        target.mGameVerInfo = finder.castView(view, R.id.ul, "field 'mGameVerInfo'");
        view = finder.findRequiredView(source, R.id.uq, "field 'mGameCategroy'");
        target.mGameCategroy = finder.castView(view, R.id.uq, "field 'mGameCategroy'");
        view = finder.findRequiredView(source, R.id.uk, "field 'mMoreText'");
        target.mMoreText = finder.castView(view, R.id.uk, "field 'mMoreText'");
        view = finder.findRequiredView(source, R.id.uo, "field 'mTxtGameCategroy'");
        target.mTxtGameCategroy = finder.castView(view, R.id.uo, "field 'mTxtGameCategroy'");
    }
}
