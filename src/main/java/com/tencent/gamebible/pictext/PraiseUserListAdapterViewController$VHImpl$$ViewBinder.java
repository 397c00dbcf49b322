/*
 * Binds the praiser row holder's avatar and nickname fields to views found by id through
 * ButterKnife. A missing id makes binding fail with an error naming that field, so the row layout
 * must contain both.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PraiseUserListAdapterViewController$VHImpl$$ViewBinder<T extends com.tencent.gamebible.pictext.PraiseUserListAdapterViewController.VHImpl> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.a1m, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.a1m, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.a1o, "field 'nickname'");
        target.nickname = finder.castView(view, R.id.a1o, "field 'nickname'");
    }
}
