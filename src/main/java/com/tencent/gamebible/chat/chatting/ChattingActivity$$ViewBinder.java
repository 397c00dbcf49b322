/*
 * Fills ChattingActivity's lvChat and footerPanel fields by finding the required views by id and
 * casting them; if a view is missing, findRequiredView fails with a message that names the field.
 */
package com.tencent.gamebible.chat.chatting;

import android.view.View;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tencent.gamebible.R;

/**
 * 聊天页Activity的视图绑定者
 */
public class ChattingActivity$$ViewBinder<T extends ChattingActivity> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.lvChat = (ChatMessagePagingListView)finder.castView(
                (View)finder.findRequiredView(source, R.id.pz, "field 'lvChat'"),
                R.id.pz, "field 'lvChat'");
        target.footerPanel = (ChatFooterPanel)finder.castView(
                (View)finder.findRequiredView(source, R.id.q0, "field 'footerPanel'"),
                R.id.q0, "field 'footerPanel'");
    }
}
