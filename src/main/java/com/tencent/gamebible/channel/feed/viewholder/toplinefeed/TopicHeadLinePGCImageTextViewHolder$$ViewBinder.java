/*
 * Assigns the six views this holder uses straight from the layout, without the base headline
 * binder, since the holder is a plain MultiTypeAdapter.ItemHolder; none of the base ids are
 * required. Each lookup fails if its id is missing, and castView converts the view to the field's
 * type.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicHeadLinePGCImageTextViewHolder$$ViewBinder<T extends TopicHeadLinePGCImageTextViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        target.root = finder.findRequiredView(source, R.id.om, "field 'root'");
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.sg, "field 'tvTitle'"), R.id.sg, "field 'tvTitle'");
        target.tvDesc = finder.castView(finder.findRequiredView(source, R.id.a06, "field 'tvDesc'"), R.id.a06, "field 'tvDesc'");
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.a07, "field 'ivIcon'"), R.id.a07, "field 'ivIcon'");
        target.tvFrom = finder.castView(finder.findRequiredView(source, R.id.a1s, "field 'tvFrom'"), R.id.a1s, "field 'tvFrom'");
        target.tvTime = finder.castView(finder.findRequiredView(source, R.id.zx, "field 'tvTime'"), R.id.zx, "field 'tvTime'");
    }
}
