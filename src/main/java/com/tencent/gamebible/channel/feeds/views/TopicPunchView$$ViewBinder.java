/*
 * Assigns the four bound fields of a TopicPunchView from views in source. A missing id makes
 * findRequiredView throw with the quoted field name, and castView converts each view to its field
 * type.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPunchView$$ViewBinder<T extends TopicPunchView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.tvCount = finder.castView((View) finder.findRequiredView(source, R.id.akd, "field 'tvCount'"), R.id.akd, "field 'tvCount'");
        target.tvLocation = finder.castView((View) finder.findRequiredView(source, R.id.ak_, "field 'tvLocation'"), R.id.ak_, "field 'tvLocation'");
        target.chartView = finder.castView((View) finder.findRequiredView(source, R.id.akb, "field 'chartView'"), R.id.akb, "field 'chartView'");
        // head is a plain View, so no cast is needed.
        target.head = (View) finder.findRequiredView(source, R.id.akc, "field 'head'");
    }
}
