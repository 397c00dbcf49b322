/*
 * Fills each bound field of a TopicPalView with the view found under its resource id in source.
 * Each lookup goes through findRequiredView, which throws with the quoted field name in the
 * message if the id is absent. castView then converts the result to the field's declared type.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPalView$$ViewBinder<T extends TopicPalView> implements ViewBinder<T> {
    /**
     * Each assignment is independent, so order does not matter. The first missing or mistyped view
     * throws, which leaves the fields before it assigned and those after it unset.
     */
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // The same id is passed to both calls so that a type-mismatch error from castView names
        // the same field and id as the lookup.
        target.ivUserIcon = finder.castView((View) finder.findRequiredView(source, R.id.zk, "field 'ivUserIcon'"), R.id.zk, "field 'ivUserIcon'");
        target.ivBg = finder.castView((View) finder.findRequiredView(source, R.id.zi, "field 'ivBg'"), R.id.zi, "field 'ivBg'");
        target.tvAuth = finder.castView((View) finder.findRequiredView(source, R.id.ak2, "field 'tvAuth'"), R.id.ak2, "field 'tvAuth'");
        target.tvAuthHead = finder.castView((View) finder.findRequiredView(source, R.id.ak3, "field 'tvAuthHead'"), R.id.ak3, "field 'tvAuthHead'");
        target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.zl, "field 'tvName'"), R.id.zl, "field 'tvName'");
        target.ivLevel = finder.castView((View) finder.findRequiredView(source, R.id.a7i, "field 'ivLevel'"), R.id.a7i, "field 'ivLevel'");
        target.tvTime = finder.castView((View) finder.findRequiredView(source, R.id.zx, "field 'tvTime'"), R.id.zx, "field 'tvTime'");
        target.ivMedal = finder.castView((View) finder.findRequiredView(source, R.id.ak4, "field 'ivMedal'"), R.id.ak4, "field 'ivMedal'");
        target.tvSign = finder.castView((View) finder.findRequiredView(source, R.id.ak5, "field 'tvSign'"), R.id.ak5, "field 'tvSign'");
        target.vgInfoContainer = finder.castView((View) finder.findRequiredView(source, R.id.ak9, "field 'vgInfoContainer'"), R.id.ak9, "field 'vgInfoContainer'");
        target.tvItem1 = finder.castView((View) finder.findRequiredView(source, R.id.ak6, "field 'tvItem1'"), R.id.ak6, "field 'tvItem1'");
        target.tvItem2 = finder.castView((View) finder.findRequiredView(source, R.id.ak7, "field 'tvItem2'"), R.id.ak7, "field 'tvItem2'");
        target.tvItem3 = finder.castView((View) finder.findRequiredView(source, R.id.ak8, "field 'tvItem3'"), R.id.ak8, "field 'tvItem3'");
        // btnAdd is declared as a plain View, so the found view is assigned without a castView
        // step.
        target.btnAdd = (View) finder.findRequiredView(source, R.id.aka, "field 'btnAdd'");
        target.tvLocation = finder.castView((View) finder.findRequiredView(source, R.id.ak_, "field 'tvLocation'"), R.id.ak_, "field 'tvLocation'");
    }
}
