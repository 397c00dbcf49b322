/*
 * Binder for OfficialTextMsgHolder: it lets the base ChatViewHolder binder fill rootView and icon,
 * then binds msgView as a TextView.
 */
package com.tencent.gamebible.live.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.tencent.gamebible.R;

public class LiveChatAdapter$OfficialTextMsgHolder$$ViewBinder<T extends LiveChatAdapter.OfficialTextMsgHolder> extends LiveChatAdapter$ChatViewHolder$$ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Calling super first keeps the inherited fields bound; without it, rootView and icon
        // would stay null for official rows.
        super.bind(finder, target, source);
        target.msgView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.a30, "field 'msgView'"), R.id.a30, "field 'msgView'");
    }
}
