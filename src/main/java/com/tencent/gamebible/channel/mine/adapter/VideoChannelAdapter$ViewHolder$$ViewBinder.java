/*
 * Looks up the six views of a VideoChannelAdapter row by id and stores each one in the holder
 * field of the same name. castView converts each view to the field's declared type, so LiveImage
 * and liveChannelFace become image views and the other four become text views. Each lookup passes
 * the field name for its failure message.
 */
package com.tencent.gamebible.channel.mine.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;

public class VideoChannelAdapter$ViewHolder$$ViewBinder<T extends VideoChannelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.liveTitle = finder.castView((View) finder.findRequiredView(source, R.id.yf, "field 'liveTitle'"), R.id.yf, "field 'liveTitle'");
    target.LiveImage = finder.castView((View) finder.findRequiredView(source, R.id.yg, "field 'LiveImage'"), R.id.yg, "field 'LiveImage'");
    target.liveChannelFace = finder.castView((View) finder.findRequiredView(source, R.id.yh, "field 'liveChannelFace'"), R.id.yh, "field 'liveChannelFace'");
    target.liveChanelName = finder.castView((View) finder.findRequiredView(source, R.id.yi, "field 'liveChanelName'"), R.id.yi, "field 'liveChanelName'");
    target.liveStartTime = finder.castView((View) finder.findRequiredView(source, R.id.yj, "field 'liveStartTime'"), R.id.yj, "field 'liveStartTime'");
    target.liveReadCount = finder.castView((View) finder.findRequiredView(source, R.id.yk, "field 'liveReadCount'"), R.id.yk, "field 'liveReadCount'");
  }
}
