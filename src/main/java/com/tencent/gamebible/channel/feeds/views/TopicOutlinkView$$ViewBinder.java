/*
 * Assigns TopicOutlinkView's fields for its two outlink layouts, the picture-and-text style 1 and
 * the text-first style 2. Each of the eight views is a required lookup, and the views that have a
 * typed field are cast into it.
 */
package com.tencent.gamebible.channel.feeds.views;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicOutlinkView$$ViewBinder<T extends TopicOutlinkView> implements ViewBinder<T> {
  /**
   * Fields for the two styles use different ids; note that the style-2 text and image use a0u and
   * a0s, not consecutive ids.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.a0n, "field 'llStye1'");
    // The container views and the video flags are plain View fields, so they are assigned without
    // a cast.
    target.llStye1 = view;
    view = finder.findRequiredView(source, R.id.a0o, "field 'tvExternalLink1'");
    target.tvExternalLink1 = finder.castView(view, R.id.a0o, "field 'tvExternalLink1'");
    view = finder.findRequiredView(source, R.id.a0p, "field 'ivExternalLingk1'");
    target.ivExternalLingk1 = finder.castView(view, R.id.a0p, "field 'ivExternalLingk1'");
    view = finder.findRequiredView(source, R.id.a0q, "field 'ivVideoFlag1'");
    target.ivVideoFlag1 = view;
    view = finder.findRequiredView(source, R.id.a0r, "field 'llStye2'");
    target.llStye2 = view;
    view = finder.findRequiredView(source, R.id.a0u, "field 'tvExternalLink2'");
    target.tvExternalLink2 = finder.castView(view, R.id.a0u, "field 'tvExternalLink2'");
    view = finder.findRequiredView(source, R.id.a0s, "field 'ivExternalLingk2'");
    target.ivExternalLingk2 = finder.castView(view, R.id.a0s, "field 'ivExternalLingk2'");
    view = finder.findRequiredView(source, R.id.a0t, "field 'ivVideoFlag2'");
    target.ivVideoFlag2 = view;
  }
}
