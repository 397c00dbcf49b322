/*
 * Opens a LiveAnchorInfoDialog for the user whose TUserInfo is stored in the clicked view's tag.
 * Debouncing comes from DebouncedClickListener, and views with no tag or another tag type do
 * nothing.
 */
package com.tencent.gamebible.live.chat;

import android.view.View;

import com.tencent.component.ui.widget.DebouncedClickListener;
import com.tencent.gamebible.jce.GameBible.TUserInfo;
import com.tencent.gamebible.live.anchor.AnchorInfo;
import com.tencent.gamebible.live.anchor.LiveAnchorInfoDialog;

/**
 * OnClickListener for user info
 */
class UserInfoClickListener extends DebouncedClickListener {
    final LiveChatAdapter adapter;

    UserInfoClickListener(LiveChatAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDebouncedClick(View view) {
        if (view.getTag() != null) {
            Object tag = view.getTag();
            if (tag == null || !(tag instanceof TUserInfo)) {
                return;
            }

            new LiveAnchorInfoDialog(adapter.getContext(), AnchorInfo.fromUserInfo((TUserInfo) tag)).show();
        }
    }
}
