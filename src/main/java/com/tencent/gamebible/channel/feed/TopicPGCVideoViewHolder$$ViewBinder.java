/*
 * Butter Knife binder for TopicPGCVideoViewHolder that implements ViewBinder directly. It fills
 * root, title, video view, source and time by resource id, each required and cast to the declared
 * field type.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPGCVideoViewHolder$$ViewBinder<T extends TopicPGCVideoViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.root = finder.findRequiredView(source, R.id.kx, "field 'root'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.o8, "field 'tvTitle'"), R.id.o8, "field 'tvTitle'");
    target.videoView = finder.castView(finder.findRequiredView(source, R.id.vl, "field 'videoView'"), R.id.vl, "field 'videoView'");
    target.tvFrom = finder.castView(finder.findRequiredView(source, R.id.vj, "field 'tvFrom'"), R.id.vj, "field 'tvFrom'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.vk, "field 'tvTime'"), R.id.vk, "field 'tvTime'");
  }
}
