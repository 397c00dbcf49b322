/*
 * ButterKnife binder for RecChannelAdapter.HeadTitleViewHolder, run through ButterKnife.bind in
 * the holder's constructor. It looks up the four annotated views in the source row and assigns
 * them to the holder's fields.
 */
package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class RecChannelAdapter$HeadTitleViewHolder$$ViewBinder<T extends RecChannelAdapter.HeadTitleViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        View className;
        className = (View) finder.findRequiredView(source, R.id.ajb, "field 'fDiv'");
        target.fDiv = className;
        // Only the TextView fields go through castView, since fDiv and mHeadLayout are kept as
        // plain Views and need no type check.
        className = finder.castView((View) finder.findRequiredView(source, R.id.g8, "field 'mTitle'"), R.id.g8, "field 'mTitle'");
        target.mTitle = (TextView) className;
        className = finder.castView((View) finder.findRequiredView(source, R.id.ajc, "field 'mNumTxt'"), R.id.ajc, "field 'mNumTxt'");
        target.mNumTxt = (TextView) className;
        className = (View) finder.findRequiredView(source, R.id.p3, "field 'mHeadLayout'");
        target.mHeadLayout = className;
    }
}
