/*
 * Assigns the four bound fields of a TopicPictextView from views in source. A missing id makes
 * findRequiredView throw with the quoted field name, and castView converts each view to its
 * field's type.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPictextView$$ViewBinder<T extends TopicPictextView> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        target.root = finder.castView((View) finder.findRequiredView(source, R.id.om, "field 'root'"), R.id.om, "field 'root'");
        target.ivImg = finder.castView((View) finder.findRequiredView(source, R.id.a0v, "field 'ivImg'"), R.id.a0v, "field 'ivImg'");
        target.tvImgNum = finder.castView((View) finder.findRequiredView(source, R.id.a0x, "field 'tvImgNum'"), R.id.a0x, "field 'tvImgNum'");
        // Declared as a plain View, so no cast is needed.
        target.tvImgNumContainer = (View) finder.findRequiredView(source, R.id.a0w, "field 'tvImgNumContainer'");
    }
}
