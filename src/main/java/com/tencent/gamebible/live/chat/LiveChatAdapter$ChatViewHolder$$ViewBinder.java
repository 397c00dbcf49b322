/*
 * ButterKnife binder that fills a ChatViewHolder's rootView and icon from the source by resource
 * id. Each lookup goes through findRequiredView, which uses the field description in its error
 * when the view is absent. castView also converts icon to AvatarImageView.
 */
package com.tencent.gamebible.live.chat;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class LiveChatAdapter$ChatViewHolder$$ViewBinder<T extends LiveChatAdapter.ChatViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.rootView = (View) finder.findRequiredView(source, R.id.om, "field 'rootView'");
        target.icon = (AvatarImageView) finder.castView((View) finder.findRequiredView(source, R.id.a2y, "field 'icon'"), R.id.a2y, "field 'icon'");
    }
}
