/*
 * Binds the praise header holder's avatar container and count text to views found by id through
 * ButterKnife. A missing id makes binding fail with an error naming the field, so the layout must
 * contain both.
 */
package com.tencent.gamebible.pictext;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class PraiseUserListViewController$VHImpl$$ViewBinder<T extends com.tencent.gamebible.pictext.PraiseUserListViewController.VHImpl> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.af8, "field 'priaseLayout'");
        target.priaseLayout = finder.castView(view, R.id.af8, "field 'priaseLayout'");
        view = finder.findRequiredView(source, R.id.af9, "field 'praiseText'");
        target.praiseText = finder.castView(view, R.id.af9, "field 'praiseText'");
    }
}
