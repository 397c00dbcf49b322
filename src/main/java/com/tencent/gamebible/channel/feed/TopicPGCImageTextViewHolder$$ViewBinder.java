/*
 * Butter Knife binder for TopicPGCImageTextViewHolder that implements ViewBinder directly. It
 * fills root, title, description, icon, source and time by resource id, with each lookup required
 * and cast to the field type.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicPGCImageTextViewHolder$$ViewBinder<T extends TopicPGCImageTextViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    target.root = finder.findRequiredView(source, R.id.kx, "field 'root'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.o8, "field 'tvTitle'"), R.id.o8, "field 'tvTitle'");
    target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.vh, "field 'tvDesc'"), R.id.vh, "field 'tvDesc'");
    // The view at this id must be a GameBibleAsyncImageView, or castView fails.
    target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.vi, "field 'ivIcon'"), R.id.vi, "field 'ivIcon'");
    target.tvFrom = finder.castView(finder.findRequiredView(source, R.id.vj, "field 'tvFrom'"), R.id.vj, "field 'tvFrom'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.vk, "field 'tvTime'"), R.id.vk, "field 'tvTime'");
  }
}
