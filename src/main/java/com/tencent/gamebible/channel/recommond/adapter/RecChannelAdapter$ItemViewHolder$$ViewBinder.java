package com.tencent.gamebible.channel.recommond.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.channel.widget.ChannelIconImageView;
import com.tencent.gamebible.text.RichCellTextView;

/**
 * ButterKnife binder for RecChannelAdapter.ItemViewHolder, called from its constructor through
 * ButterKnife.bind. It fills the holder's five fields from the inflated R.layout.gg row.
 */
public class RecChannelAdapter$ItemViewHolder$$ViewBinder<T extends RecChannelAdapter.ItemViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, T target, Object source) {
        // One local is reused for each lookup. Every lookup is a required one, so a row layout
        // missing any of these ids fails here rather than later in bindChannelItem.
        View className;
        className = finder.castView((View) finder.findRequiredView(source, R.id.mx, "field 'mChannelIcon'"), R.id.mx, "field 'mChannelIcon'");
        target.mChannelIcon = (ChannelIconImageView) className;
        className = finder.castView((View) finder.findRequiredView(source, R.id.fo, "field 'mChannelName'"), R.id.fo, "field 'mChannelName'");
        target.mChannelName = (TextView) className;
        className = finder.castView((View) finder.findRequiredView(source, R.id.nu, "field 'mChannelDesc'"), R.id.nu, "field 'mChannelDesc'");
        target.mChannelDesc = (RichCellTextView) className;
        // rootView and bottomView are assigned without castView because the holder declares them
        // as plain View.
        className = (View) finder.findRequiredView(source, R.id.yr, "field 'rootView'");
        target.rootView = className;
        className = (View) finder.findRequiredView(source, R.id.ys, "field 'bottomView'");
        target.bottomView = className;
    }
}
