/*
 * Copies views from an inflated layout into the fields of a TopicHeadLineBaseViewHolder, one
 * lookup per id. findRequiredView fails when the id is absent, and castView converts the found
 * view to the field's declared type, with the quoted field name labelling those failures. Subclass
 * binders call this bind first, so every layout they serve must contain all seven ids.
 */
package com.tencent.gamebible.channel.feed.viewholder.toplinefeed;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

public class TopicHeadLineBaseViewHolder$$ViewBinder<T extends TopicHeadLineBaseViewHolder> implements ViewBinder<T> {
    @Override public void bind(Finder finder, final T target, Object source) {
        target.root = finder.findRequiredView(source, R.id.om, "field 'root'");
        target.ivChannelIcon = finder.castView(finder.findRequiredView(source, R.id.a01, "field 'ivChannelIcon'"), R.id.a01, "field 'ivChannelIcon'");
        target.tvChannelName = finder.castView(finder.findRequiredView(source, R.id.a02, "field 'tvChannelName'"), R.id.a02, "field 'tvChannelName'");
        target.tvTextContent = finder.castView(finder.findRequiredView(source, R.id.a00, "field 'tvTextContent'"), R.id.a00, "field 'tvTextContent'");
        target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.gl, "field 'tvUserName'"), R.id.gl, "field 'tvUserName'");
        target.divider = finder.findRequiredView(source, R.id.zz, "field 'divider'");
        target.giftShowview = finder.castView(finder.findRequiredView(source, R.id.zy, "field 'giftShowview'"), R.id.zy, "field 'giftShowview'");
    }
}
