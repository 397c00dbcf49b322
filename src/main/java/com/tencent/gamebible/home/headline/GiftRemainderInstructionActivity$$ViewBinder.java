/*
 * ButterKnife binder for GiftRemainderInstructionActivity, run by ButterKnife.bind(this) in
 * onCreate: it finds the required view for arGiftNum and casts it to TextView, failing with the
 * field name in its message when that view is missing.
 */
package com.tencent.gamebible.home.headline;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class GiftRemainderInstructionActivity$$ViewBinder<T extends GiftRemainderInstructionActivity>
        implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.arGiftNum = finder.castView((View) finder.findRequiredView(source, R.id.ia,
                "field 'arGiftNum'"), R.id.ia, "field 'arGiftNum'");
    }
}
