/*
 * Butter Knife binder for BaseTopicViewHolder. It looks up each required view in the source by
 * resource id and stores it in the matching package-private field. findRequiredView throws if an
 * id is missing, and castView converts the view to the field's declared type.
 */
package com.tencent.gamebible.channel.feed;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class BaseTopicViewHolder$$ViewBinder<T extends BaseTopicViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, T target, Object source) {
    // root is a plain View, so it needs no castView step.
    target.root = finder.findRequiredView(source, R.id.kx, "field 'root'");
    target.headView = finder.castView(finder.findRequiredView(source, R.id.uw, "field 'headView'"), R.id.uw, "field 'headView'");
    target.tvTextContent = finder.castView(finder.findRequiredView(source, R.id.ux, "field 'tvTextContent'"), R.id.ux, "field 'tvTextContent'");
    target.actionView = finder.castView(finder.findRequiredView(source, R.id.uz, "field 'actionView'"), R.id.uz, "field 'actionView'");
    target.tvChannelName = finder.castView(finder.findRequiredView(source, R.id.ve, "field 'tvChannelName'"), R.id.ve, "field 'tvChannelName'");
  }
}
