/*
 * Binds the picture-and-text holder's own views once the base binder has bound the shared ones. It
 * looks each field up by view id in the source and casts it to the field's declared type.
 */
package com.tencent.gamebible.channel.feed.viewholder.homefeed;

import android.view.View;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class TopicHomeFeedPictextViewHolder$$ViewBinder<T extends TopicHomeFeedPictextViewHolder> extends TopicHomeFeedBaseHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        // Runs first, so the base holder's fields are set before this subclass's fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error naming the field when the id is absent, so the
        // inflated layout must contain every id listed here.
        view = finder.findRequiredView(source, R.id.sg, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.sg, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.a0b, "field 'vgImgContainer'");
        target.vgImgContainer = finder.castView(view, R.id.a0b, "field 'vgImgContainer'");
        view = finder.findRequiredView(source, R.id.a0d, "field 'vgMulImgContainer'");
        target.vgMulImgContainer = finder.castView(view, R.id.a0d, "field 'vgMulImgContainer'");
        view = finder.findRequiredView(source, R.id.a0e, "field 'ivMulImg1'");
        target.ivMulImg1 = finder.castView(view, R.id.a0e, "field 'ivMulImg1'");
        view = finder.findRequiredView(source, R.id.a0f, "field 'ivMulImg2'");
        target.ivMulImg2 = finder.castView(view, R.id.a0f, "field 'ivMulImg2'");
        view = finder.findRequiredView(source, R.id.a0g, "field 'ivMulImg3'");
        target.ivMulImg3 = finder.castView(view, R.id.a0g, "field 'ivMulImg3'");
        view = finder.findRequiredView(source, R.id.a0h, "field 'tvImgNum'");
        target.tvImgNum = finder.castView(view, R.id.a0h, "field 'tvImgNum'");
    }
}
